package app.repository

import preferences.PreferencesHolder

/** Keeps the id of the selected event in the preferences. */
class SelectedEventStore {
    fun select(eventId: Long) {
        PreferencesHolder.defaultPreferences.edit().putLong("selected_event_id", eventId).apply()
    }
}
