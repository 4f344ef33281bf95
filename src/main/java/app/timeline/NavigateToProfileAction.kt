/*
 * Passes the timeline fragment's navigation controller to ActionNavigationHelper with the
 * timeline-to-profile action. The controller is looked up from the fragment every time the action
 * is invoked.
 */
package app.timeline

import app.eventmain.ActionNavigationHelper
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import nu.veldezo.event_core.feature.timeline.TimelineFragment

/**
 * Navigates from the timeline to the profile screen.
 */
class NavigateToProfileAction(private val timelineFragment: TimelineFragment) : Function0<Unit> {

    override fun invoke() {
        val navController = timelineFragment.navController
        ActionNavigationHelper.navigateToAction(
            navController,
            "navController",
            R.id.action_timeline_to_profile,
            navController
        )
    }
}
