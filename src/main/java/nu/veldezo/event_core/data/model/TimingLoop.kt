package nu.veldezo.event_core.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** A timing point on a race's course. */
@JsonClass(generateAdapter = true)
data class TimingLoop(
    val name: String,
    val latitude: Double,
    val longitude: Double,
    val type: TimingLoopType,
    val id: Long = 0,
    /** The index of the course's point where the loop lies */
    @Json(name = "loop_index") val loopIndex: Int? = null,
    @Json(name = "notify_on_pass") val notifyOnPass: Boolean = false,
)
