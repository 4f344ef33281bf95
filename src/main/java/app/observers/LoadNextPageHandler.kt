package app.observers

import androidx.lifecycle.viewModelScope
import ext.dataOrNull
import kotlinx.coroutines.launch
import nu.veldezo.event_core.feature.events_search.SearchEventsFragment
import util.functional.AbstractLambda

/**
 * Loads the next page of events, if the current page links to one
 */
public class LoadNextPageHandler(val fragment: SearchEventsFragment) : AbstractLambda<Unit>(0), () -> Unit {
    override fun invoke() {
        // Load the next page of events
        val viewModel = fragment.viewModel as SearchEventsViewModel
        // Nothing is loaded without pagination or a next link. A failed page fetch is dropped
        // without changing the results.
        viewModel.pagination?.links?.next?.let { next ->
            viewModel.viewModelScope.launch {
                viewModel.eventRepository.getNextPage(next).dataOrNull()?.let(viewModel::appendPage)
            }
        }
    }
}
