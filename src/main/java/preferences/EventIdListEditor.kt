package preferences

import android.content.SharedPreferences

/** Stores [eventIds] as the events whose newsletter sign-up was offered. */
class EventIdListEditor(private val eventIds: List<Long>) : (SharedPreferences.Editor) -> Unit {
    override fun invoke(editor: SharedPreferences.Editor) {
        editor.putString(PreferencesHolder.KEY_NEWSLETTER_EVENT_IDS, eventIds.joinToString(","))
    }
}
