/*
 * Holds the search, filter and sort settings for an event list, with an id that defaults to -1.
 */
package event

import com.blongho.country_data.Country
import java.time.ZonedDateTime
import nu.veldezo.event_core.data.model.EventFilterRadius
import nu.veldezo.event_core.data.model.RaceState
import nu.veldezo.event_core.data.model.Sport
import nu.veldezo.event_core.feature.events_filter_map.filter.DateRange

data class EventFilter(
	val id: Int = -1,
	val query: String? = null,
	val sport: List<Sport>? = null,
	val date: DateRange? = null,
	val date_from: ZonedDateTime? = null,
	val country: Country? = null,
	val distance: List<Int>? = null,
	val state: List<RaceState>? = null,
	val radius: EventFilterRadius? = null,
	val sort_by: List<String>? = null,
	val sort_desc: Boolean? = null,
) {

	/**
	 * Only sport, date, country, distance, state and radius count as active. A filter with just a
	 * query, date_from or sort settings returns false.
	 */
	fun hasActiveFilters(): Boolean = listOf(
		sport, date, country, distance, state, radius
	).any { it != null }

	fun hasDate(): Boolean = date != null
}
