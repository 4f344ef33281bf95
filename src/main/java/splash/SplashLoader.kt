/*
 * Runs the splash start-up. It checks that the event API answers, restores the saved event if it
 * can, and posts a SplashTarget to openEvent. showLoading is set true here and never set back to
 * false.
 */
package splash

import app.event.EventHolder
import ext.dataOrNull
import kotlinx.coroutines.CoroutineScope
import preferences.PreferencesHolder
import kotlin.coroutines.Continuation

class SplashLoader(private val viewModel: SplashViewModel, continuation: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.showLoading.value = true
        // The event API answers 503 during maintenance; an API that can't be reached is treated
        // the same.
        if (viewModel.eventRepository.countEvents().dataOrNull() == null) {
            viewModel.showMaintenance.value = true
            // openEvent stays unset, so the splash screen stays on the maintenance view.
            return
        }
        // -1 means no saved event. A saved id whose fetch fails falls through to OVERVIEW or
        // EVENTS_LIST, just as if no event were saved.
        val event = PreferencesHolder.defaultPreferences.getLong("selected_event_id", -1L)
            .takeIf { it != -1L }
            ?.let { viewModel.eventRepository.retrieveEvent(it).dataOrNull() }
        if (event != null) {
            // Only a found event replaces selectedEvent; otherwise any earlier value stays.
            // SplashListener reads it for the EVENT target.
            EventHolder.selectedEvent = event
        }
        viewModel.openEvent.value = when {
            event != null -> SplashTarget.EVENT
            viewModel.eventTypeChecker.isOverview() -> SplashTarget.OVERVIEW
            else -> SplashTarget.EVENTS_LIST
        }
    }
}
