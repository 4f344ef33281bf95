/*
 * Holds a list of favourite events, which is empty by default, under an id that defaults to -1.
 */
package event

import nu.veldezo.event_core.data.model.Event

data class FavouriteEventsCache(
	val id: Int = -1,
	val events: List<Event> = listOf(),
)
