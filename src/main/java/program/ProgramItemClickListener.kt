package program

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import nu.veldezo.event_core.data.model.Race

/** Opens the registration page of the race, where it has one. */
class ProgramItemClickListener(private val fragment: Fragment) : (Race) -> Unit {
    override fun invoke(race: Race) {
        race.registrationUrl?.let { fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it))) }
    }
}
