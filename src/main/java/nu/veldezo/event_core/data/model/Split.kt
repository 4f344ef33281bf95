package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonClass

/** A split of a participant's race. */
@JsonClass(generateAdapter = true)
data class Split(
    val progress: Double,
)
