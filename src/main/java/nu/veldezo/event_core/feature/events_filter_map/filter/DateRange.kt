/*
 * Holds a date span, open-ended when end is null; getRangeDates returns both ends, end possibly
 * null.
 */
package nu.veldezo.event_core.feature.events_filter_map.filter

import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

@JsonClass(generateAdapter = true)
data class DateRange(
    val start: ZonedDateTime,
    val end: ZonedDateTime? = null,
    val isPreset: Boolean = false
) {
    fun getRangeDates() = listOf(start, end)
}
