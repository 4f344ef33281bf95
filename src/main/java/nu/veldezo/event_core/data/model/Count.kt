package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonClass

/** A count answered by the API, e.g. of events or unread notifications. */
@JsonClass(generateAdapter = true)
data class Count(val count: Int)
