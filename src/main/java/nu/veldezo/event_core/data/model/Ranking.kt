package nu.veldezo.event_core.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** A ranking of a race. */
@JsonClass(generateAdapter = true)
data class Ranking(
    val id: Long,
    val name: String,
    @Json(name = "race_id") val raceId: Long,
    val filterable: Boolean = false,
)
