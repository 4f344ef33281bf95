package app.eventlist

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Loads the first page of the events list again. */
class RetrieveEventsCoroutine(private val viewModel: EventsListViewModel, continuation: Continuation<Unit>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.refresh()
}
