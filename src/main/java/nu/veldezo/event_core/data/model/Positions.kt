package nu.veldezo.event_core.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The overall and gender positions of a participant. */
@JsonClass(generateAdapter = true)
data class Positions(
    @Json(name = "overall_position") val overallPosition: Int?,
    @Json(name = "gender_position") val genderPosition: Int?,
)
