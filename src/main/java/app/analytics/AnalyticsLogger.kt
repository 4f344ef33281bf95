/*
 * Forwards analytics requests to Firebase and ignores any request whose providers do not include
 * FIREBASE.
 */
package app.analytics

import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics
import nu.veldezo.event_core.analytics.AnalyticsProvider

public class AnalyticsLogger(
    private val firebase: FirebaseAnalytics,
) {
    public fun track(request: AnalyticsRequest) {
        if (AnalyticsProvider.FIREBASE in request.providers) {
            val eventName = request.name
            // The cast throws ClassCastException if the request value is not an AnalyticsEvent.
            // The map is copied, so removing event_id leaves the event's own params unchanged.
            val params = (request.value as AnalyticsEvent).params.toMutableMap()

            // The event_id captured when the event was built is kept; a missing or -1 id is dropped.
            val eventId = params["event_id"]
            if (eventId == null || (eventId as? Number)?.toLong() == -1L) params.remove("event_id")

            firebase.logEvent(eventName, bundleOf(*params.map { Pair(it.key, it.value) }.toTypedArray()))
        }
    }

    public fun setUserProperty(request: AnalyticsRequest) {
        if (AnalyticsProvider.FIREBASE in request.providers) {
            val name = request.name
            // The value must be a String, or the cast throws.
            val value = request.value as String
            firebase.setUserProperty(name, value)
        }
    }
}
