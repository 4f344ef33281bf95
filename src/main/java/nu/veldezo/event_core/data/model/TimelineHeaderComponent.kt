/*
 * Defines the header's component kinds. Button's three colours are HeaderButtonColor values that
 * are turned into ints for display. Statistic is a row inside Statistics and is not a component
 * itself.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

/** A component of the timeline's header, told apart by its `type` in JSON. */
sealed class TimelineHeaderComponent {
    /**
     * targetTime is the moment the counter counts toward.
     */
    @JsonClass(generateAdapter = true)
    data class Counter(val title: String, val targetTime: ZonedDateTime) : TimelineHeaderComponent()

    @JsonClass(generateAdapter = true)
    data class Button(
        val title: String,
        val url: String?,
        val action: ButtonAction?,
        val icon: Icon?,
        val textColor: HeaderButtonColor,
        val iconColor: HeaderButtonColor,
        val backgroundColor: HeaderButtonColor,
    ) : TimelineHeaderComponent()

    @JsonClass(generateAdapter = true)
    data class Statistics(val title: String?, val statistics: List<Statistic>) : TimelineHeaderComponent()

    @JsonClass(generateAdapter = true)
    data class Statistic(val position: Long, val label: String)
}
