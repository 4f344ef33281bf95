/*
 * Loads the next page of search results for the map fragment's view model and appends it to the
 * list already shown.
 */
package events.filtermap

import androidx.lifecycle.viewModelScope
import ext.dataOrNull
import kotlinx.coroutines.launch
import nu.veldezo.event_core.feature.events_filter_map.EventsFilterMapFragment

/**
 * Load next page of results
 */
class LoadNextPageLambda(private val fragment: EventsFilterMapFragment) :
    () -> Unit {
    override fun invoke() {
        val viewModel = fragment.viewModel as EventsFilterMapViewModel

        // Nothing happens on the last page, where there is no next link; the selection is left
        // untouched.
        viewModel.pagination?.links?.next?.let { url ->
            viewModel.viewModelScope.launch {
                viewModel.eventRepository.getNextPage(url).dataOrNull?.let { data ->
                    viewModel.appendPage(data, false)
                }
            }
        }
    }
}
