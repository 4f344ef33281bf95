package app.repository

import kotlin.coroutines.Continuation

/** The first page of the events that match [query]. */
class SearchEventsRequest(
    private val eventRepository: EventRepository,
    private val query: String?,
    continuation: Continuation<Unit>?
) {
    suspend fun apiCall() = eventRepository.searchEvents(query)
}
