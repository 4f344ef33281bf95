package app.race

import android.view.View
import app.eventmain.NavigationIdsHelper
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.feature.profile.EventProfileFragment

/** The event profile's race tab: opens the linked participant in its race on the tracking map. */
class ParticipantRaceClickListener(
    private val fragment: EventProfileFragment,
    private val profile: Profile,
) : View.OnClickListener {

    override fun onClick(v: View) {
        profile.participant?.let { NavigationIdsHelper.navigateWithIds(it.id, it.race_id, fragment.navController) }
    }
}
