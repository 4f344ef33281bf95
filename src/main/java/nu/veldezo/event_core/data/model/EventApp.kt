package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonClass

/** The app an event belongs to. */
@JsonClass(generateAdapter = true)
data class EventApp(val id: Long)
