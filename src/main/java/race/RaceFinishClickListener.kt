/*
 * Navigates up from the race finish dialog when its view is clicked.
 */
package race

import android.view.View
import nu.veldezo.event_core.feature.race_finish.RaceFinishDialogFragment

/** Closes the race finish dialog. */
class RaceFinishClickListener(private val fragment: RaceFinishDialogFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.navController.navigateUp()
    }
}
