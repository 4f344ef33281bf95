package app.timeline

import app.eventmain.ActionNavigationHelper
import app.navigation.navigateSafely
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.feature.timeline.TimelineFragment

/**
 * Click callback for timeline items.
 *
 * Opens the clicked participant, the participant linked to a clicked profile,
 * or the profile screen when the profile has no linked participant.
 */
class TimelineItemClickHandler(private val timelineFragment: TimelineFragment) : Function1<Any, Unit> {

    /**
     * Items that are neither a Participant nor a Profile are ignored without error.
     */
    override fun invoke(item: Any) {
        if (item is Participant) {
            val navController = timelineFragment.navController
            navController.navigateSafely(item.destination)
        } else if (item is Profile) {
            val participant = item.participant
            // A profile with a linked participant opens that participant's destination, the same
            // screen as clicking the participant itself.
            if (participant != null) {
                val navController2 = timelineFragment.navController
                navController2.navigateSafely(participant.destination)
            } else {
                val navController3 = timelineFragment.navController
                // Only a profile without a participant falls back to the timeline-to-profile
                // action.
                ActionNavigationHelper.navigateToAction(
                    navController3,
                    "navController",
                    R.id.action_timeline_to_profile,
                    navController3
                )
            }
        }
    }
}
