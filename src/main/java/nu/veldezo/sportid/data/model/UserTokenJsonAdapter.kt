/*
 * Reads and writes a UserToken as a JSON object with the keys api_token and user, delegating each
 * value to an adapter that is looked up from Moshi at construction. Reading accepts unknown keys
 * and any key order. The token may be null or absent, but user must be present and non-null.
 * Writing puts the token first, then the user.
 */
package nu.veldezo.sportid.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

class UserTokenJsonAdapter(moshi: Moshi) : JsonAdapter<UserToken>() {

    private val options: JsonReader.Options = JsonReader.Options.of("api_token", "user")

    private val authTokenAdapter: JsonAdapter<AuthToken> =
        moshi.adapter(AuthToken::class.java, emptySet(), "api_token")
    private val userAdapter: JsonAdapter<User> =
        moshi.adapter(User::class.java, emptySet(), "user")

    override fun fromJson(reader: JsonReader): UserToken {
        var user: User? = null
        var authToken: AuthToken? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Position 0 is api_token and 1 is user, following the options order; a key that
            // matches neither returns -1 and is skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // No null check here, so an explicit null token is kept as null.
                0 -> authToken = authTokenAdapter.fromJson(reader)
                1 -> {
                    user = userAdapter.fromJson(reader)
                    user ?: throw Util.unexpectedNull(
                        "user", "user",
                        reader
                    )
                }
            }
        }
        reader.endObject()
        // authToken passes through as null when its key was absent; only a missing user raises
        // missingProperty.
        return UserToken(
            authToken,
            user ?: throw Util.missingProperty("user", "user", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: UserToken?) {
        // Only a non-null UserToken can be written; a null needs nullSafe().
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("api_token")
        authTokenAdapter.toJson(writer, value.api_token)
        writer.name("user")
        userAdapter.toJson(writer, value.user)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(UserToken)"
}
