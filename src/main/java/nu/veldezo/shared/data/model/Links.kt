package nu.veldezo.shared.data.model

import com.squareup.moshi.JsonClass

/** Absolute URLs of the next and previous pages. */
@JsonClass(generateAdapter = true)
data class Links(
    val next: String?,
    val previous: String?,
)
