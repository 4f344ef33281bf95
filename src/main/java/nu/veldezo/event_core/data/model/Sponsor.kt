package nu.veldezo.event_core.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** A sponsor (partner) of an event: its logo and the page it links to. */
@JsonClass(generateAdapter = true)
data class Sponsor(
    val id: Long,
    val url: String?,
    @Json(name = "image_url") val imageUrl: String?,
)
