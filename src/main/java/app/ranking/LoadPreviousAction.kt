package app.ranking

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import nu.veldezo.event_core.feature.ranking.RankingListFragment

class LoadPreviousAction(private val fragment: RankingListFragment) : () -> Unit {
    override fun invoke() {
        val viewModel = fragment.viewModel
        val previousPageUrl = viewModel.previousPageUrl ?: return
        // A page runs as the results job: it waits for a load in flight, and a new load of the
        // ranking cancels it, so no page joins another list or is added twice.
        if (viewModel.resultsJob?.isActive == true) return
        viewModel.resultsJob = viewModel.viewModelScope.launch { PreviousPageLoader(viewModel, previousPageUrl).load() }
    }
}
