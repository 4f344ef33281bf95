package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonClass

/** A timing point on a race's course. */
@JsonClass(generateAdapter = true)
data class TimingLoop(
    val name: String,
    val latitude: Double,
    val longitude: Double,
    val type: TimingLoopType,
)
