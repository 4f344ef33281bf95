package dao

import androidx.room.Dao
import androidx.room.Query

/** The live passings of the tracked participants. */
@Dao
interface LivePassingDao {
    @Query("DELETE FROM live_passings WHERE chipCode = :chipCode AND raceId = :raceId")
    suspend fun deleteLivePassings(chipCode: String?, raceId: Long)
}
