/*
 * Room access to the stored profile, watched as a Flow or read once; replace swaps it in a single
 * transaction.
 */
package dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import nu.veldezo.event_core.data.model.Profile

/** The signed-in user's profile; one is stored at a time. */
@Dao
abstract class ProfileDao {
    /**
     * Without an ORDER BY, LIMIT 1 gives no defined row if several exist; the Flow re-emits on
     * table changes.
     */
    @Query("SELECT * FROM profile LIMIT 1")
    abstract fun observe(): Flow<Profile?>

    @Query("SELECT * FROM profile LIMIT 1")
    abstract suspend fun get(): Profile?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insert(profile: Profile)

    @Query("DELETE FROM profile")
    abstract suspend fun deleteAll()

    @Transaction
    open suspend fun replace(profile: Profile) {
        // Deleting first also drops a stored profile with a different key, which REPLACE alone
        // would keep.
        deleteAll()
        insert(profile)
    }
}
