package event

import app.event.EventHolder
import nu.veldezo.event_core.data.model.Notification

/**
 * Data class to hold notifications for current event
 */
data class NotificationsCache(
    val eventId: Long = EventHolder.selectedEvent?.id
        ?: preferences.PreferencesHolder.defaultPreferences.getLong(
            "selected_event_id",
            -1
        ),
    val notifications: List<Notification> = listOf()
)
