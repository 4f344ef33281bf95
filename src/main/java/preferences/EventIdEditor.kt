package preferences

import android.content.SharedPreferences

/** Stores [eventId] as the selected event. */
class EventIdEditor(private val eventId: Long) : (SharedPreferences.Editor) -> Unit {

    override fun invoke(editor: SharedPreferences.Editor) {
        editor.putLong("selected_event_id", eventId)
    }
}
