package app.overviewitems

import nu.veldezo.event_core.data.model.EventCategory

/** The last card of a category's events when it holds more than are shown. */
data class ShowAllItem(val category: EventCategory, val totalCount: Int)
