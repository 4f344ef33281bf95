/*
 * Room access to cached events: store one, watch one, or read one once.
 */
package dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import nu.veldezo.event_core.data.model.Event

/** The events that were retrieved. */
@Dao
interface EventDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(event: Event)

    /**
     * Re-emits on table changes, and emits null while no row matches.
     */
    @Query("SELECT * FROM events WHERE id = :eventId")
    fun getEvent(eventId: Long): LiveData<Event>

    /**
     * A one-time read that returns null when the event is not cached.
     */
    @Query("SELECT * FROM events WHERE id = :eventId")
    suspend fun getCachedEvent(eventId: Long): Event?
}
