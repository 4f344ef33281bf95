/*
 * Loads the ranking's previous page through the fragment's view model with a PreviousPageLoader,
 * and does nothing without a previous-page URL.
 */
package app.ranking

import nu.veldezo.event_core.feature.ranking.RankingListFragment

class LoadPreviousAction(private val fragment: RankingListFragment) : () -> Unit {
    override fun invoke() {
        val viewModel = fragment.viewModel
        val previousPageUrl = viewModel.previousPageUrl ?: return
        viewModel.loadPage { PreviousPageLoader(viewModel, previousPageUrl).load() }
    }
}
