package app.ranking

import ext.apiCall
import ext.dataOrNull
import nu.veldezo.event_core.data.model.Participant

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
     * Calls [RankingViewModel.notifyEmpty] when the request fails or returns no participants;
     * in the latter case [RankingViewModel.participantsSource] is cleared first.
     */
    suspend fun load() {
        viewModel.awaitReady()
        val response = apiCall { viewModel.rankingRepository.getRankings(eventId) }
        val items = response.dataOrNull<List<Participant>>()
        // On failure participantsSource keeps its current contents; only an empty result clears
        // it.
        if (items == null) {
            viewModel.notifyEmpty()
        } else if (items.isEmpty()) {
            viewModel.participantsSource.clearLiveList()
            viewModel.notifyEmpty()
        }
    }
}
