/*
 * Race-state filter row whose switch is tinted from the theme and whose toggles reach
 * onRaceStatesChanged through RaceStateChangeListener.
 */
package app.views

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemEventFilterRaceStateBinding as ItemRaceStateBinding
import app.listeners.SwitchCheckListener
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import ext.resolveThemeAttribute
import nu.veldezo.event_core.data.model.RaceState

class RaceStateViewHolder(
    val binding: ItemRaceStateBinding,
    val onRaceStatesChanged: (List<RaceState>?) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        // The switch tint is the colorPrimary attribute, resolved in itemView's theme.
        binding.stateSwitch.setSwitchColor(resolveThemeAttribute(itemView.context, R.attr.colorPrimary))
        // RaceStateChangeListener, wrapped in SwitchCheckListener, is what calls
        // onRaceStatesChanged with AFTER or null.
        binding.stateSwitch.setOnCheckedChangeListener(SwitchCheckListener(RaceStateChangeListener(this), 0))
    }
}
