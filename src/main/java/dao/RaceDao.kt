/*
 * Room access to races: watched as a list ordered by start then id, or one at a time, and replaced
 * as a whole set.
 */
package dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import nu.veldezo.event_core.data.model.Race

/** The races of the selected event. */
@Dao
abstract class RaceDao {
    @Query("SELECT * FROM races ORDER BY start, id")
    abstract fun observeRaces(): LiveData<List<Race>>

    /**
     * Emits null while no race has this id.
     */
    @Query("SELECT * FROM races WHERE id = :raceId")
    abstract fun observeRace(raceId: Long): LiveData<Race>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertAll(races: List<Race>)

    @Query("DELETE FROM races")
    abstract suspend fun deleteAll()

    @Transaction
    open suspend fun replaceAll(races: List<Race>) {
        // Runs in one transaction, so races missing from the new list are dropped and observers
        // never see the table empty in between.
        deleteAll()
        insertAll(races)
    }
}
