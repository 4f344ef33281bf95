package app.ranking

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import nu.veldezo.event_core.feature.ranking.RankingListFragment

class LoadNextAction(private val fragment: RankingListFragment) : () -> Unit {
    override fun invoke() {
        val viewModel = fragment.viewModel
        val nextPageUrl = viewModel.nextPageUrl ?: return
        viewModel.viewModelScope.launch { NextPageLoader(viewModel, nextPageUrl).load() }
    }
}
