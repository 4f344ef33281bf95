/*
 * Fetches one shortcut of the selected event through apiCall. The event id is read from
 * EventHolder at call time.
 */
package app.repository

import api.ShortcutService
import app.event.EventHolder
import ext.apiCall

/** The shortcuts of the selected event. */
class ShortcutRepository(val shortcutService: ShortcutService) {
    suspend fun fetchShortcut(shortcutId: Long) = apiCall {
        shortcutService.getShortcut(EventHolder.getSelectedEventId(), shortcutId)
    }
}
