/*
 * A sponsor with a null url does nothing when tapped; any other opens its URL in whatever app
 * handles ACTION_VIEW.
 */
package sponsor

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import nu.veldezo.event_core.data.model.Sponsor

/** Opens the sponsor's page. */
class SponsorItemListener(private val fragment: Fragment) : (Sponsor) -> Unit {
    override fun invoke(sponsor: Sponsor) {
        sponsor.url?.let { fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it))) }
    }
}
