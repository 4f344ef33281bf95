/*
 * Sport filter row: the given sports are loaded into a SportAdapter shown in the row's list, and
 * picks go to onSportSelected.
 */
package app.views

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemEventFilterSportBinding as ItemSportFilterBinding
import app.ui.handlers.SportAdapter
import nu.veldezo.event_core.data.model.Sport
import nu.veldezo.event_core.feature.events_filter_map.filter.EventFilterKey

class SportFilterViewHolder(
    val binding: ItemSportFilterBinding,
    val sports: List<Sport>,
    val onFilterSelected: (EventFilterKey) -> Unit,
    onSportSelected: (Sport) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    private val adapter = SportAdapter(onSportSelected)

    init {
        binding.containerLayout.layoutTransition.setAnimateParentHierarchy(false)
        binding.sportsRecyclerView.adapter = adapter
        // addAll appends to whatever the adapter's list already holds.
        adapter.sports.addAll(sports)
    }
    companion object {
        const val DEFAULT_VALUE = 0
    }
}
