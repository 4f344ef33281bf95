package nu.veldezo.sportid.data.model

import com.squareup.moshi.JsonClass

/** A Sport-ID API token. */
@JsonClass(generateAdapter = true)
data class AuthToken(
    val first: String,
    val second: String?,
)
