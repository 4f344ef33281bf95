/*
 * Loads the next page of search results in the view model's scope, and does nothing when no next
 * page url is set.
 */
package ranking

import androidx.lifecycle.viewModelScope
import app.ranking.SearchRankingViewModel
import kotlinx.coroutines.launch
import nu.veldezo.event_core.feature.base.EventBaseFragment

class SearchLoadNextAction(private val fragment: EventBaseFragment<SearchRankingViewModel, *>) : () -> Unit {
    override fun invoke() {
        val viewModel = fragment.viewModel
        val nextPageUrl = viewModel.nextPageUrl ?: return
        viewModel.viewModelScope.launch { viewModel.loadNextPage(nextPageUrl) }
    }
}
