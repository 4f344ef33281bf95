package nu.veldezo.event_core.data.model

import com.squareup.moshi.Json

/** The sport of an event or race. */
enum class Sport {
    @Json(name = "running")
    RUNNING,
    @Json(name = "cycling")
    CYCLING,
    @Json(name = "swimming")
    SWIMMING,
    @Json(name = "triathlon")
    TRIATHLON,
    @Json(name = "walking")
    WALKING,
    @Json(name = "unknown")
    UNKNOWN
}
