/*
 * Room access to the account table: an insert replaces any conflicting row, and a lookup by email
 * returns null when no row matches.
 */
package dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import nu.veldezo.sportid.data.db.AccountEntity

@Dao
interface SportIdDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(account: AccountEntity)

    @Query("SELECT * FROM account WHERE email = :email")
    suspend fun account(email: String): AccountEntity?
}
