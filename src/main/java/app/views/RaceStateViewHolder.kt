package app.views

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemEventFilterRaceStateBinding as ItemRaceStateBinding
import nu.veldezo.event_core.data.model.RaceState

class RaceStateViewHolder(
    val binding: ItemRaceStateBinding,
    val onRaceStatesChanged: (List<RaceState>?) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        // The switch tint is the colorPrimary attribute, looked up through the country_data R
        // class and resolved in itemView's theme.
        binding.stateSwitch.setSwitchColor(itemView.attrColor(com.blongho.country_data.R.attr.colorPrimary))
    }
}
