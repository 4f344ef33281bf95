package nu.veldezo.event_core.data.model

import com.squareup.moshi.Json

/** When the events of an overview section take place, relative to today. */
enum class EventCategory {
    @Json(name = "today")
    TODAY,
    @Json(name = "upcoming")
    UPCOMING,
    @Json(name = "finished")
    FINISHED
}
