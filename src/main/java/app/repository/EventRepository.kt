/*
 * Sends each event API call through apiCall. Only retrieveEvent and toggleFavorite write to
 * eventDao, and retrieveEvent also replaces EventHolder.selectedEvent when the fetched id is the
 * selected one. getCachedEvent reads the DAO without a request.
 */
package app.repository

import api.EventService
import app.event.EventHolder
import com.squareup.moshi.Moshi
import dao.EventDao
import ext.apiCall
import nu.veldezo.event_core.data.model.Event

/** Events from the event API, kept in [eventDao]. */
class EventRepository(private val eventService: EventService, val eventDao: EventDao, val moshi: Moshi) {

    val selectedEventStore = SelectedEventStore()

    suspend fun retrieveEvent(eventId: Long) = apiCall {
        val event = eventService.getEvent(eventId)
        eventDao.insert(event)
        // Keeps the in-memory selected event in step with the stored copy, while events other than
        // the selected one change only the DAO.
        if (eventId == EventHolder.getSelectedEventId()) {
            EventHolder.selectedEvent = event
        }
        event
    }

    suspend fun countEvents() = apiCall { eventService.countEvents() }

    suspend fun fetchExplore(eventId: Long) = apiCall { eventService.getExplore(eventId) }

    suspend fun retrieveSavedEvents() = apiCall { eventService.getSavedEvents() }

    suspend fun fetchEvents() = apiCall { eventService.getEvents() }

    suspend fun getNextPage(url: String) = apiCall { eventService.getEventsPage(url) }

    suspend fun searchEvents(query: String?) = apiCall { eventService.searchEvents(query) }

    suspend fun toggleFavorite(event: Event) = apiCall {
        // Stores the event as the API returns it, so the DAO shows the new favourite state only
        // after the request succeeds.
        eventService.toggleFavorite(event.id).also { eventDao.insert(it) }
    }

    suspend fun fetchEventCategories() = apiCall { eventService.getEventCategories() }

    suspend fun fetchSportCounts() = apiCall { eventService.getSportCounts() }

    suspend fun fetchCountryCounts() = apiCall { eventService.getCountryCounts() }

    /**
     * Not wrapped in apiCall, because this is a plain DAO read returned as it is.
     */
    suspend fun getCachedEvent(eventId: Long) = eventDao.getCachedEvent(eventId)
    suspend fun getSavedEventsPage(url: String) = apiCall { eventService.getSavedEventsPage(url) }

    suspend fun search(filter: String) = apiCall { eventService.searchFiltered(filter) }
}
