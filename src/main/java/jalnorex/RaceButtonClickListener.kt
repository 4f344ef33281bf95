/*
 * Handles taps on the race button by branching on the race state. Before the race it opens the
 * registration URL, and during or after it navigates to the participant search.
 */
package jalnorex

import android.view.View
import browser.openUrl
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import androidx.navigation.ActionOnlyNavDirections
import app.navigation.navigateSafely
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.data.model.RaceState
import nu.veldezo.event_core.feature.tracking.bottomsheet.race_detail.JalnoRexBottomSheetFragment

/**
 * Depending on the state of the [race], either opens the registration link or navigates to the
 * participant search.
 */
class RaceButtonClickListener(val race: Race, val fragment: JalnoRexBottomSheetFragment) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        // The state comes from the Race captured when the listener was built. The observer
        // attaches a fresh listener for each Race it receives.
        when (race.state) {
            // registrationUrl may be null here, and the observer hides the button in that case.
            RaceState.BEFORE -> openUrl(
                fragment,
                race.registrationUrl
            )
            RaceState.DURING, RaceState.AFTER -> {
                val controller = fragment.navController
                controller.navigateSafely(ActionOnlyNavDirections(R.id.action_race_detail_to_findParticipantsFragment))
            }
            else -> Unit
        }
    }
}
