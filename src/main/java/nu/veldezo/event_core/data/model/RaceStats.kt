package nu.veldezo.event_core.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The number of participants in a race: all, men and women. */
@JsonClass(generateAdapter = true)
data class RaceStats(
    @Json(name = "overall_total") val overallTotal: Int? = null,
    @Json(name = "gender_total") val genderTotal: Int? = null,
    @Json(name = "female_total") val femaleTotal: Int? = null,
)
