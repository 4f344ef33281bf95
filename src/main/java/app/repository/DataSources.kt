/*
 * Wraps the ranking API and rankingDao. The observe functions read only from the DAO,
 * fetchRankings replaces a race's stored rankings with the API's list, and requestResults caches
 * each ranking's non-search results under the selected event.
 */
package app.repository

import androidx.lifecycle.LiveData
import api.RankingService
import app.event.EventHolder
import dao.RankingDao
import ext.apiCall
import nu.veldezo.event_core.data.model.CachedResults
import nu.veldezo.event_core.data.model.Ranking
import nu.veldezo.event_core.data.model.RankingFilter
import nu.veldezo.event_core.data.model.RankingPagedCollection

/** Rankings and their results from the event API, kept in [rankingDao]. */
class DataSources(private val rankingService: RankingService, val rankingDao: RankingDao) {

    fun observeRankings(raceId: Long): LiveData<List<Ranking>> = rankingDao.observeRankings(raceId)

    fun observeRanking(rankingId: Long): LiveData<Ranking> = rankingDao.observeRanking(rankingId)

    fun observeFilter(rankingId: Long): LiveData<RankingFilter> = rankingDao.observeFilter(rankingId)

    /**
     * A failed request stops before replaceRankings, so the stored list stays as it was.
     */
    suspend fun fetchRankings(raceId: Long) = apiCall {
        val rankings = rankingService.getRankings(raceId)
        rankingDao.replaceRankings(raceId, rankings)
        rankings
    }

    /** The results of a ranking, stored as the fallback for a failed request. */
    suspend fun requestResults(raceId: Long, rankingId: Long, filters: Map<String, String>): RankingPagedCollection {
        // Unlike the other calls here, this one is not wrapped in apiCall, so its callers wrap it.
        val results = rankingService.getResults(raceId, rankingId, filters)
        // Search results are not cached, so a search never overwrites the stored full ranking.
        if ("search" !in filters) {
            rankingDao.insertResults(CachedResults(rankingId, EventHolder.getSelectedEventId(), results))
        }
        return results
    }

    suspend fun saveFilter(filter: RankingFilter) = rankingDao.insertFilter(filter)

    suspend fun fetchPage(url: String) = apiCall { rankingService.getPage(url) }
}
