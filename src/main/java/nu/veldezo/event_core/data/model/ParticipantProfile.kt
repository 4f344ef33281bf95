package nu.veldezo.event_core.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The profile linked to a participant. */
@JsonClass(generateAdapter = true)
data class ParticipantProfile(
    @Json(name = "image_url") val imageUrl: String?,
    @Json(name = "can_be_tracked") val canBeTracked: Boolean?,
    @Json(name = "visible_for_other_athletes") val visibleForOtherAthletes: Boolean? = null,
)
