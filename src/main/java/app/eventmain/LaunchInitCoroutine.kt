/*
 * Restores EventHolder.selectedEvent by fetching the event whose id is stored, using the
 * EventRepository from the activity's Koin container.
 */
package app.eventmain

import app.event.EventHolder
import app.repository.EventRepository
import ext.dataOrNull
import kotlinx.coroutines.CoroutineScope
import nu.veldezo.event_core.feature.event_main.EventMainActivity
import org.koin.android.ext.android.get
import kotlin.coroutines.Continuation

/** Loads the stored event when the shell opens without a selected one. */
class LaunchInitCoroutine(private val activity: EventMainActivity, continuation: Continuation<Unit>?) :
    suspend CoroutineScope.() -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val eventId = EventHolder.getSelectedEventId()
        // -1 means no id in memory or in preferences, so nothing is fetched. A failed fetch sets
        // selectedEvent to null.
        if (eventId != -1L) {
            EventHolder.selectedEvent = activity.get<EventRepository>().retrieveEvent(eventId).dataOrNull()
        }
    }
}
