package nu.veldezo.event_core.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

/** A news article of an event; a [featured] one is shown with its image. */
@JsonClass(generateAdapter = true)
data class Article(
    val id: Long,
    val title: String,
    val text: String?,
    @Json(name = "image_url") val imageUrl: String?,
    val date: ZonedDateTime?,
    val featured: Boolean = false,
)
