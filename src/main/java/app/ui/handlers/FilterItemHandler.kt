/*
 * Turns row callbacks into a new EventFilter. Each setter copies the current filter with one field
 * changed and sets it on the view model's filter, which also writes it to the repository state.
 */
package app.ui.handlers

import com.blongho.country_data.Country
import event.EventFilter
import nu.veldezo.event_core.data.model.RaceState
import nu.veldezo.event_core.data.model.Sport
import nu.veldezo.event_core.feature.events_filter_map.filter.DateRange
import nu.veldezo.event_core.feature.events_filter_map.filter.EventFilterBottomSheetFragment
import nu.veldezo.event_core.feature.events_filter_map.filter.EventFilterKey

/** Applies what the filter sheet's rows pick to the map's filter. */
class FilterItemHandler(private val fragment: EventFilterBottomSheetFragment) {

    private fun update(change: EventFilter.() -> EventFilter) {
        val viewModel = fragment.viewModel
        // Starts from the latest filters value, or from a default EventFilter when none has
        // arrived yet.
        viewModel.filter.value = (viewModel.filters.value ?: EventFilter()).change()
    }

    /** Opens or closes the row of [key]. */
    fun onFilterSelected(key: EventFilterKey) {
        val adapter = fragment.adapter
        // remove returns false when the key was absent, so this one line toggles the key.
        if (!adapter.activeKeys.remove(key)) adapter.activeKeys.add(key)
        adapter.notifyItemChanged(adapter.items.indexOfFirst { it.key == key })
    }

    /**
     * A pick replaces the sport list with the single sport tapped.
     */
    fun onSport(sport: Sport) = update { copy(sport = listOf(sport)) }

    fun onDateRange(range: DateRange) = update { copy(date = range) }

    fun onCountry(country: Country?) = update { copy(country = country) }

    fun onDistance(distance: List<Int>) = update { copy(distance = distance) }

    fun onRaceStates(states: List<RaceState>?) = update { copy(state = states) }
}
