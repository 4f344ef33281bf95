/*
 * Each key pairs a record type with its id column name and an id; the four non-event keys also
 * carry an event id. That event id is read once, when the key is built, from the selected event.
 * If no event is selected, it falls back to the stored "selected_event_id" preference, and to -1
 * if that is unset.
 */
package event

import app.event.EventHolder

sealed class CacheKey(val type: String, val idName: String, val id: Long, val eventId: Long?) {
	/**
	 * Event keys carry no parent event id, so eventId stays null.
	 */
	class EventKey(id: Long) : CacheKey("event", "event_id", id, null)
	class ParticipantKey(id: Long) : CacheKey(
		"participant",
		"participant_id",
		id,
		eventId = EventHolder.selectedEvent?.id
			?: preferences.PreferencesHolder.defaultPreferences.getLong("selected_event_id", -1L)
	)

	class ShortcutKey(id: Long) : CacheKey(
		"shortcut",
		"shortcut_id",
		id,
		eventId = EventHolder.selectedEvent?.id
			?: preferences.PreferencesHolder.defaultPreferences.getLong("selected_event_id", -1L)
	)

	class TimetableKey(id: Long) : CacheKey(
		"timetable",
		"race_id",
		id,
		eventId = EventHolder.selectedEvent?.id
			?: preferences.PreferencesHolder.defaultPreferences.getLong("selected_event_id", -1L)
	)

	class ArticleKey(id: Long) : CacheKey(
		"article",
		"article_id",
		id,
		eventId = EventHolder.selectedEvent?.id
			?: preferences.PreferencesHolder.defaultPreferences.getLong("selected_event_id", -1L)
	)
}
