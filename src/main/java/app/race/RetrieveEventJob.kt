/*
 * Coroutine block that fetches one event by id through the view model's repository. The unwrapped
 * result is neither kept nor returned.
 */
package app.race

import ext.dataOrNull
import kotlinx.coroutines.CoroutineScope

class RetrieveEventJob(
    private val viewModel: EventDetailViewModel,
    private val eventId: Long
) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.eventRepository.retrieveEvent(eventId).dataOrNull()
    }
}
