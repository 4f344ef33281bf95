/*
 * Room access to each race's rankings, each ranking's filter, and cached result pages stored per
 * ranking and event.
 */
package dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import nu.veldezo.event_core.data.model.CachedResults
import nu.veldezo.event_core.data.model.Ranking
import nu.veldezo.event_core.data.model.RankingFilter
import nu.veldezo.event_core.data.model.RankingPagedCollection

/** The rankings of the races, their filters and their last results. */
@Dao
abstract class RankingDao {
    /**
     * Ordered by id, so the list order stays the same between emissions.
     */
    @Query("SELECT * FROM rankings WHERE raceId = :raceId ORDER BY id")
    abstract fun observeRankings(raceId: Long): LiveData<List<Ranking>>

    @Query("SELECT * FROM rankings WHERE id = :rankingId")
    abstract fun observeRanking(rankingId: Long): LiveData<Ranking>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertRankings(rankings: List<Ranking>)

    @Query("DELETE FROM rankings WHERE raceId = :raceId")
    abstract suspend fun deleteRankings(raceId: Long)

    /**
     * Replaces only this race's rankings, in one transaction; rankings of other races stay.
     */
    @Transaction
    open suspend fun replaceRankings(raceId: Long, rankings: List<Ranking>) {
        deleteRankings(raceId)
        // A ranking in the new list whose key still exists elsewhere is overwritten by REPLACE.
        insertRankings(rankings)
    }

    /**
     * Re-emits on table changes, and emits null while the ranking has no filter.
     */
    @Query("SELECT * FROM ranking_filters WHERE rankingId = :rankingId")
    abstract fun observeFilter(rankingId: Long): LiveData<RankingFilter>

    /**
     * REPLACE overwrites a filter with the same primary key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertFilter(filter: RankingFilter)

    /**
     * Reads only the results column; returns null when nothing is cached for this ranking and
     * event, for example ranking 5 cached for event 1 but asked for event 2.
     */
    @Query("SELECT results FROM ranking_results WHERE rankingId = :rankingId AND eventId = :eventId")
    abstract suspend fun getCachedResults(rankingId: Long, eventId: Long): RankingPagedCollection?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertResults(results: CachedResults)
}
