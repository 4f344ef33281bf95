/*
 * Opens settings from the participants screen by handing the fragment's nav controller and the
 * settings action id to ActionNavigationHelper.
 */
package app.participants

import app.eventmain.ActionNavigationHelper
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import nu.veldezo.event_core.feature.participants.FindParticipantsFragment

class OpenSettingsAction(
    private val fragment: FindParticipantsFragment
) : () -> Unit {
    override fun invoke() {
        val navController = fragment.navController
        ActionNavigationHelper.navigateToAction(
            navController,
            "navController",
            R.id.action_findParticipantsFragment_to_settingsFragment,
            navController
        )
    }
}
