/*
 * Turns the race-state switch into a filter. Checked reports a list holding only AFTER, and
 * unchecked reports null.
 */
package app.views

import android.view.View
import nu.veldezo.event_core.data.model.RaceState

class RaceStateChangeListener(val holder: RaceStateViewHolder) : (View, Boolean) -> Unit {
    override fun invoke(view: View, isChecked: Boolean) {
        val states = if (isChecked) listOf(RaceState.AFTER) else null
        holder.onRaceStatesChanged(states)
    }
}
