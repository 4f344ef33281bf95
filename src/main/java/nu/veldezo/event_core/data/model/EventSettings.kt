package nu.veldezo.event_core.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The profile's part in the selected event. */
@JsonClass(generateAdapter = true)
data class EventSettings(
    val role: ProfileRole? = null,
    @Json(name = "start_number") val startNumber: String? = null,
    val newsletter: Boolean = false,
    @Json(name = "general_updates") val generalUpdates: Boolean = false,
    @Json(name = "live_tracking_updates") val liveTrackingUpdates: Boolean = false,
)
