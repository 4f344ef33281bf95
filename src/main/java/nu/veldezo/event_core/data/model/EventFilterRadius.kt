package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonClass

/** A search radius around a point, in kilometres. */
@JsonClass(generateAdapter = true)
data class EventFilterRadius(val latitude: Double, val longitude: Double, val kilometres: Int)
