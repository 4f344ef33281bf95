/*
 * Room access to live passings: they are deleted per chip code and race, inserted in bulk, and
 * read per race ordered by distance.
 */
package dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import nu.veldezo.event_core.data.model.LivePassing

/** The live passings of the tracked participants. */
@Dao
interface LivePassingDao {
    /**
     * With a null chipCode, chipCode = NULL is never true in SQL, so no row is deleted.
     */
    @Query("DELETE FROM live_passings WHERE chipCode = :chipCode AND raceId = :raceId")
    suspend fun deleteLivePassings(chipCode: String?, raceId: Long)

    /**
     * REPLACE overwrites rows whose primary key already exists.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(passings: List<LivePassing>)

    /**
     * Ascending distance, so the earliest point on the course comes first.
     */
    @Query("SELECT * FROM live_passings WHERE raceId = :raceId ORDER BY distance")
    fun observeRace(raceId: Long): LiveData<List<LivePassing>>
}
