package app.event

import android.app.Application
import nu.veldezo.event_core.data.model.Event
import preferences.PreferencesHolder

/** The selected event and the application, for code that is handed neither. */
object EventHolder {
    @JvmField
    var selectedEvent: Event? = null

    lateinit var context: Application

    /** The selected event's id, else the stored one, else -1. */
    @JvmStatic
    fun getSelectedEventId(): Long =
        selectedEvent?.id ?: PreferencesHolder.defaultPreferences.getLong("selected_event_id", -1L)
}
