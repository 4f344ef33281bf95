/*
 * Passes the timeline fragment's navigation controller to ActionNavigationHelper with the action
 * to the find participants screen. The controller is read from the fragment on each invoke, not
 * stored.
 */
package app.timeline

import app.eventmain.ActionNavigationHelper
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import nu.veldezo.event_core.feature.timeline.TimelineFragment

/**
 * Navigates from the timeline to the find participants screen.
 */
class NavigateToFindParticipantsAction(private val timelineFragment: TimelineFragment) : Function0<Unit> {

    override fun invoke() {
        val navController = timelineFragment.navController
        ActionNavigationHelper.navigateToAction(
            navController,
            "navController",
            R.id.action_timeline_to_findParticipantsFragment,
            navController
        )
    }
}
