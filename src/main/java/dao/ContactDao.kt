/*
 * Room access to contact_info rows, looked up by event id.
 */
package dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import nu.veldezo.event_core.data.model.ContactInfo

/** The contact details of the events. */
@Dao
interface ContactDao {
    /**
     * Emits again when the table changes, and emits null while the event has no row.
     */
    @Query("SELECT * FROM contact_info WHERE eventId = :eventId")
    fun observe(eventId: Long): LiveData<ContactInfo>

    /**
     * REPLACE overwrites a row with the same primary key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(contactInfo: ContactInfo)
}
