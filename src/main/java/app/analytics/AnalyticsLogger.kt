package app.analytics

import androidx.fragment.app.m0_2
import app.event.EventHolder
import app.belneno.Pair
import preferences.PreferencesHolder
import com.google.firebase.analytics.FirebaseAnalytics
import nu.veldezo.event_core.analytics.AnalyticsProvider
import util.LifecycleScopes

public class AnalyticsLogger(
    private val firebase: FirebaseAnalytics,
) {
    public fun logEvent(request: m0_2) {
        // Requests whose provider list lacks FIREBASE are ignored without any error.
        if (AnalyticsProvider.FIREBASE in (request.j as List<*>)) {
            val eventName = request.h as String
            val params = (request.i as AnalyticsEvent).params.toMutableMap()

            // The id is looked up again at logging time; if nothing is selected now, event_id is
            // dropped even when the event captured one.
            val eventId = EventHolder.selectedEvent?.id ?: PreferencesHolder.defaultPreferences.getLong("selected_event_id", -1L).takeIf { it != -1L } ?: -1L
            if (eventId == -1L) params.remove("event_id")

            firebase.a(eventName, LifecycleScopes.toBundle(*params.map { Pair(it.key, it.value) }.toTypedArray()))
        }
    }

    public fun setUserProperty(request: m0_2) {
        if (AnalyticsProvider.FIREBASE in (request.j as List<*>)) {
            val name = request.h as String
            // Fails with ClassCastException if the request value is not a String.
            val value = request.i as String
            firebase.a.e(null, name, value, false)
        }
    }
}
