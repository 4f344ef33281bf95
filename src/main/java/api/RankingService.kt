/*
 * Retrofit suspend calls for a race's rankings and their results: the first results page by ids
 * and filters, later pages by URL.
 */
package api

import nu.veldezo.event_core.data.model.Ranking
import nu.veldezo.event_core.data.model.RankingPagedCollection
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.QueryMap
import retrofit2.http.Url

/** Rankings of a race and their results. */
interface RankingService {
    @GET("races/{raceId}/rankings")
    suspend fun getRankings(@Path("raceId") raceId: Long): List<Ranking>

    /**
     * Each map entry becomes one query parameter, and an empty map adds none.
     */
    @GET("races/{raceId}/rankings/{rankingId}/results")
    suspend fun getResults(
        @Path("raceId") raceId: Long,
        @Path("rankingId") rankingId: Long,
        @QueryMap filters: Map<String, String>
    ): RankingPagedCollection

    @GET
    suspend fun getPage(@Url url: String): RankingPagedCollection
}
