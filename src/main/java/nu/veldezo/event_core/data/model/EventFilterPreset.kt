/*
 * Turns each preset into the EventFilter the filter map opens with: Finished filters on race state
 * AFTER, Sport and Country each on a single value, and the two date presets are built from the
 * current day. The filter is rebuilt on each read, so its dates follow the clock and time zone at
 * that moment.
 */
package nu.veldezo.event_core.data.model

import com.blongho.country_data.World
import event.EventFilter
import java.io.Serializable
import java.time.LocalDate
import java.time.ZoneId
import nu.veldezo.event_core.feature.events_filter_map.filter.DateRange

/** A filter the events filter map opens with: a date section of the overview, a sport or a country. */
sealed class EventFilterPreset : Serializable {
    object Today : EventFilterPreset()
    object Upcoming : EventFilterPreset()
    object Finished : EventFilterPreset()
    data class Sport(val sport: nu.veldezo.event_core.data.model.Sport) : EventFilterPreset()
    data class Country(val alpha2: String) : EventFilterPreset()

    val filter: EventFilter
        get() {
            // Local midnight today; Today ends one nanosecond before the next midnight, where
            // Upcoming begins.
            val today = LocalDate.now().atStartOfDay(ZoneId.systemDefault())
            return when (this) {
                is Today -> EventFilter(date = DateRange(today, today.plusDays(1).minusNanos(1), isPreset = true))
                is Upcoming -> EventFilter(date = DateRange(today.plusDays(1), isPreset = true))
                is Finished -> EventFilter(state = listOf(RaceState.AFTER))
                is Sport -> EventFilter(sport = listOf(sport))
                is Country -> EventFilter(country = World.getCountryFrom(alpha2))
            }
        }
}
