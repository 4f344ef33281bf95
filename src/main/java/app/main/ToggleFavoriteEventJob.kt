/*
 * Asks the events repository to toggle one event's favorite state, and publishes the returned
 * event to the view model only when the result carries data.
 */
package app.main

import ext.dataOrNull
import nu.veldezo.event_core.data.model.Event

class ToggleFavoriteEventJob(private val viewModel: MainViewModel, private val event: Event) {
    suspend fun invokeSuspend() {
        val eventNullable = viewModel.eventsRepository.toggleFavorite(event).dataOrNull()
        if (eventNullable != null) {
            viewModel.mutableEvent.value = eventNullable
        }
    }
}
