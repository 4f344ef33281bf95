/*
 * Room access to one timeline row: an insert replaces a conflicting row, and observing emits the
 * first row the table returns as LiveData.
 */
package dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import nu.veldezo.event_core.data.model.Timeline

/** The timeline of the selected event. */
@Dao
interface TimelineDao {
    @Query("SELECT * FROM timeline LIMIT 1")
    fun observe(): LiveData<Timeline>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(timeline: Timeline)
}
