/*
 * Room access to followed participants: insert or update them and read them singly or as a list,
 * either watched or read once.
 */
package dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import nu.veldezo.event_core.data.model.Participant

/** The followed participants. */
@Dao
interface ParticipantDao {
    /**
     * REPLACE overwrites a participant with the same primary key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(participant: Participant)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(participants: List<Participant>)

    /**
     * Matches by primary key and changes nothing when no such row exists.
     */
    @Update
    suspend fun update(participant: Participant)

    /**
     * Re-emits on table changes and emits null once the participant is gone.
     */
    @Query("SELECT * FROM participants WHERE id = :participantId")
    fun observeParticipant(participantId: Long): LiveData<Participant?>

    /**
     * order is quoted because it is an SQL keyword; participants with the same order are sorted by
     * id.
     */
    @Query("SELECT * FROM participants ORDER BY `order`, id")
    fun observeParticipants(): LiveData<List<Participant>>

    /**
     * A one-time read that returns null when the participant is absent.
     */
    @Query("SELECT * FROM participants WHERE id = :participantId")
    suspend fun getParticipant(participantId: Long): Participant?

    @Query("DELETE FROM participants WHERE id NOT IN (:participantIds)")
    suspend fun deleteExcept(participantIds: List<Long>)
}
