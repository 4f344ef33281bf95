/*
 * Loads the ranking's next page through the fragment's view model, and does nothing while no
 * next-page URL is known.
 */
package app.ranking

import nu.veldezo.event_core.feature.ranking.RankingListFragment

class LoadNextAction(private val fragment: RankingListFragment) : () -> Unit {
    override fun invoke() {
        val viewModel = fragment.viewModel
        val nextPageUrl = viewModel.nextPageUrl ?: return
        viewModel.loadPage { NextPageLoader(viewModel, nextPageUrl).load() }
    }
}
