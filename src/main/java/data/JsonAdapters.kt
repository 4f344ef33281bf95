package data

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import nu.veldezo.shared.data.model.Gender

/** Sport-ID values that the API may send outside the app's enums. */
object JsonAdapters {
    @ToJson
    fun genderToJson(gender: Gender): String = gender.key

    @FromJson
    fun genderFromJson(key: String): Gender = Gender.values().firstOrNull { it.key == key } ?: Gender.UNKNOWN
}
