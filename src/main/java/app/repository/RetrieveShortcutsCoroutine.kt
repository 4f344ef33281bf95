package app.repository

import app.event.EventHolder
import preferences.PreferencesHolder

/**
 * Fetches the shortcuts of the selected event.
 */
class RetrieveShortcutsCoroutine(private val repository: ShortcutRepository) {

    /**
     * Suspend function that executes the coroutine
     */
    suspend operator fun invoke() = repository.shortcutService
        .getShortcuts(
            EventHolder.selectedEvent?.id
                ?: PreferencesHolder.defaultPreferences.getLong("selected_event_id", -1L)
                    .takeIf { it != -1L }
                ?: -1L
        )
}
