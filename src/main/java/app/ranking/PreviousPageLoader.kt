package app.ranking

import ext.dataOrNull

/**
 * Fetches the previous page of ranking results for [RankingViewModel].
 *
 * @param viewModel The owning [RankingViewModel].
 * @param pageUrl The URL of the previous page to fetch.
 */
internal class PreviousPageLoader(
    private val viewModel: RankingViewModel,
    private val pageUrl: String,
) {
    /**
     * Fetch and merge the previous page of ranking results.
     *
     * Updates [RankingViewModel.previousPageUrl] from the response pagination links.
     */
    suspend fun load() {
        // A failed fetch yields null, leaving previousPageUrl and the list untouched, so this page
        // can be requested again.
        val response = viewModel.rankingRepository.fetchPage(pageUrl).dataOrNull()

        if (response != null) {
            // A missing pagination block or previous link sets previousPageUrl to null.
            viewModel.previousPageUrl = response.pagination?.links?.previous
            viewModel.mergeParticipants(response.items, true, false)
        }
    }
}
