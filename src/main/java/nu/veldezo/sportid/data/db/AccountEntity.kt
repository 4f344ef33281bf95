/*
 * Room entity for accounts keyed by email, with a converter that stores the User column as Moshi
 * JSON text.
 */
package nu.veldezo.sportid.data.db

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverter
import nu.veldezo.sportid.data.model.User
import storage.MoshiHolder

/** A Sport-ID account kept on the device, by its email. */
@Entity(tableName = "account")
data class AccountEntity(@PrimaryKey val email: String, val user: User)

class UserConverter {
    @TypeConverter
    fun fromUser(user: User): String = MoshiHolder.moshi.adapter(User::class.java).toJson(user)

    /**
     * Throws when the text parses to JSON null, because fromJson then returns null and the
     * non-null assertion fails.
     */
    @TypeConverter
    fun toUser(json: String): User = MoshiHolder.moshi.adapter(User::class.java).fromJson(json)!!
}
