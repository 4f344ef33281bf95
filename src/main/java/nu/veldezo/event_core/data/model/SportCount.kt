package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonClass

/** A sport and how many events hold it. */
@JsonClass(generateAdapter = true)
data class SportCount(val sport: Sport, val count: Int)
