/*
 * Room database with the single account table; UserConverter lets Room store each account's User
 * as text.
 */
package nu.veldezo.sportid.data.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import dao.SportIdDao

@Database(entities = [AccountEntity::class], version = 1, exportSchema = false)
@TypeConverters(UserConverter::class)
abstract class SportIdDatabase : RoomDatabase() {
    abstract fun sportIdDao(): SportIdDao
}
