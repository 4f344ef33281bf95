package app.ranking

import ext.dataOrNull
import navigation.clearLiveList
import nu.veldezo.event_core.data.model.Ranking

/**
 * Fetches the rankings for [RankingViewModel].
 *
 * @param viewModel The owning [RankingViewModel].
 * @param eventId The ID used to fetch rankings.
 */
internal class RankingsLoader(
    private val viewModel: RankingViewModel,
    private val eventId: Long,
) {
    /**
     * Fetch rankings for [eventId].
     *
     * Calls [RankingViewModel.notifyEmpty] when the request fails or returns no rankings;
     * in the latter case [RankingViewModel.participantsSource] is cleared first.
     */
    suspend fun load(): List<Ranking>? {
        viewModel.awaitReady()
        val response = viewModel.rankingRepository.fetchRankings(eventId)
        val items = response.dataOrNull<List<Ranking>>()
        // On failure participantsSource keeps its current contents; only an empty result clears
        // it.
        if (items == null) {
            viewModel.notifyEmpty()
        } else if (items.isEmpty()) {
            viewModel._participants.clearLiveList()
            viewModel.notifyEmpty()
        }
        return items
    }
}
