/*
 * Loads the selected event's timeline and its further pages. Only the first page is written to
 * timelineDao; pages fetched by URL are returned to the caller without being stored.
 */
package app.repository

import api.TimelineService
import app.event.EventHolder
import dao.TimelineDao
import ext.apiCall

/** The timeline of the selected event, kept in [timelineDao]. */
class TimelineRepository(private val timelineService: TimelineService, val timelineDao: TimelineDao) {

    suspend fun fetchTimeline() = apiCall {
        val timeline = timelineService.getTimeline(EventHolder.getSelectedEventId())
        timelineDao.insert(timeline)
        timeline
    }

    suspend fun fetchNextPage(url: String) = apiCall { timelineService.getPage(url) }
}
