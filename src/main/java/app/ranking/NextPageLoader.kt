package app.ranking

import ext.dataOrNull

/**
 * Fetches the next page of ranking results for [RankingViewModel].
 *
 * @param viewModel The owning [RankingViewModel].
 * @param pageUrl The URL of the next page to fetch.
 */
internal class NextPageLoader(
    private val viewModel: RankingViewModel,
    private val pageUrl: String,
) {
    /**
     * Fetch and merge the next page of ranking results.
     *
     * Updates [RankingViewModel.nextPageUrl] from the response pagination links.
     */
    suspend fun load() {
        // A failed fetch yields null, leaving nextPageUrl and the list untouched, so this page can
        // be requested again.
        val response = viewModel.rankingRepository.fetchPage(pageUrl).dataOrNull()

        if (response != null) {
            // A missing pagination block or next link sets nextPageUrl to null.
            viewModel.nextPageUrl = response.pagination?.links?.next
            viewModel.mergeParticipants(response.items, false, false)
        }
    }
}
