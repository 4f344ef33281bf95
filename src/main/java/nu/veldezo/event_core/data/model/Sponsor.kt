package nu.veldezo.event_core.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** A sponsor (partner) of an event: its name as [id], its logo and the page it links to. */
@JsonClass(generateAdapter = true)
data class Sponsor(
    val id: String,
    val url: String?,
    @Json(name = "image_url") val imageUrl: String?,
)
