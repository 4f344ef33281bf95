package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

/** The last timing point a participant passed. */
@JsonClass(generateAdapter = true)
data class LastPassing(
    val time: ZonedDateTime?,
    val distance: Double?,
)
