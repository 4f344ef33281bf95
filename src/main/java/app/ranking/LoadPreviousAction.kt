package app.ranking

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import nu.veldezo.event_core.feature.ranking.RankingListFragment

class LoadPreviousAction(private val fragment: RankingListFragment) : () -> Unit {
    override fun invoke() {
        val viewModel = fragment.viewModel
        val previousPageUrl = viewModel.previousPageUrl ?: return
        viewModel.viewModelScope.launch { PreviousPageLoader(viewModel, previousPageUrl).load() }
    }
}
