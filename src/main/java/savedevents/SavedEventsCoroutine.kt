/*
 * Waits for the view model, loads the first page of saved events, and stores its pagination, count
 * and items before dismissing.
 */
package savedevents

import ext.dataOrNull
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Loads the first page of the saved events. */
class SavedEventsCoroutine(private val viewModel: SavedEventsViewModel, continuation: Continuation<Unit>?) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.awaitReady()
        val page = viewModel.eventRepository.retrieveSavedEvents().dataOrNull()
        if (page != null) {
            viewModel.pagination = page.pagination
            // The count takes the pagination total when there is one, and otherwise the number of
            // items on this page.
            viewModel.savedCount.value = page.pagination?.total ?: page.items.size
            viewModel.events.value = page.items
        }
        viewModel.dismiss()
    }
}
