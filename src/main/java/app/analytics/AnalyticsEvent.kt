/*
 * Defines the closed set of analytics events, each carrying a ready-made parameter map that
 * AnalyticsLogger copies into a Firebase bundle. Most subclasses add an event_id that is resolved
 * once, when the event is constructed. It is the selected event's id from EventHolder, else the
 * stored selected_event_id preference, else -1, which the logger strips before sending.
 */
package app.analytics

import app.event.EventHolder
import preferences.PreferencesHolder

/**
 * Base event class for analytics.
 */
public sealed class AnalyticsEvent(public val params: Map<String, Any?>) {

    /**
     * The event_id is read when the object is built, so an event created before the selection
     * changes keeps the old id. With no selection and no stored preference, the id is -1.
     */
    public class SignedInEvent(signedIn: Boolean) : AnalyticsEvent(
        mapOf(
            "signed_in" to signedIn,
            "event_id" to (EventHolder.selectedEvent?.id ?: PreferencesHolder.defaultPreferences.getLong("selected_event_id", -1L).takeIf { it != -1L } ?: -1L),
        ),
    )

    public class ScreenViewEvent(screenClass: String) : AnalyticsEvent(
        mapOf("screen_class" to screenClass),
    )

    public class ParticipantEvent2(participantId: Long) : AnalyticsEvent(
        mapOf(
            "participant_id" to participantId,
            "event_id" to (EventHolder.selectedEvent?.id ?: PreferencesHolder.defaultPreferences.getLong("selected_event_id", -1L).takeIf { it != -1L } ?: -1L),
        ),
    )

    public class RaceEvent(raceId: Long) : AnalyticsEvent(
        mapOf(
            "race_id" to raceId,
            "event_id" to (EventHolder.selectedEvent?.id ?: PreferencesHolder.defaultPreferences.getLong("selected_event_id", -1L).takeIf { it != -1L } ?: -1L),
        ),
    )

    public class UpdateEvent(updateId: Long) : AnalyticsEvent(
        mapOf(
            "update_id" to updateId,
            "event_id" to (EventHolder.selectedEvent?.id ?: PreferencesHolder.defaultPreferences.getLong("selected_event_id", -1L).takeIf { it != -1L } ?: -1L),
        ),
    )

    public class SponsorEvent(sponsorName: String) : AnalyticsEvent(
        mapOf(
            "sponsor_name" to sponsorName,
            "event_id" to (EventHolder.selectedEvent?.id ?: PreferencesHolder.defaultPreferences.getLong("selected_event_id", -1L).takeIf { it != -1L } ?: -1L),
        ),
    )

    public class SocialEvent(socialName: String) : AnalyticsEvent(
        mapOf(
            "social_name" to socialName,
            "event_id" to (EventHolder.selectedEvent?.id ?: PreferencesHolder.defaultPreferences.getLong("selected_event_id", -1L).takeIf { it != -1L } ?: -1L),
        ),
    )

    public class ShortcutEvent(shortcutId: Long) : AnalyticsEvent(
        mapOf(
            "shortcut_id" to shortcutId,
            "event_id" to (EventHolder.selectedEvent?.id ?: PreferencesHolder.defaultPreferences.getLong("selected_event_id", -1L).takeIf { it != -1L } ?: -1L),
        ),
    )

    /**
     * The default argument is evaluated at each call that gives no explicit id, using the same
     * fallback order as the other subclasses. Passing -1 yields an event whose event_id the logger
     * drops.
     */
    public class EventIdEvent(eventId: Long = (EventHolder.selectedEvent?.id ?: PreferencesHolder.defaultPreferences.getLong("selected_event_id", -1L).takeIf { it != -1L } ?: -1L)) : AnalyticsEvent(
        mapOf("event_id" to eventId),
    )

    public class EmptyEvent : AnalyticsEvent(
        emptyMap(),
    ) {
        companion object {
            /**
             * A single shared instance with no parameters, which is logged as an event with an
             * empty bundle.
             */
            val EMPTY = EmptyEvent()
        }
    }
}
