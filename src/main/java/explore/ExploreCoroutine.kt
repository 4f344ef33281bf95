/*
 * Refreshes the explore view model's live data in one suspend call. It raises eventRefresh, passes
 * the unread count to FlagHolder, and copies the explore response into highlights, featured,
 * liveEvents and events. It then fetches contact info and lowers the flag. A null dataOrNull
 * result skips its step and leaves the earlier values in place.
 */
package explore

import app.event.EventHolder
import app.map.FlagHolder
import ext.apiCall
import ext.dataOrNull
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Loads the explore tab again: the unread count, the content and the contact details. */
class ExploreCoroutine(private val viewModel: ExploreViewModel, continuation: Continuation<Unit>?) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = with(viewModel) {
        eventRefresh.value = true
        notificationsRepository.fetchUnread().dataOrNull()?.let { FlagHolder.setFlag(it.count) }
        eventRepository.fetchExplore(EventHolder.getSelectedEventId()).dataOrNull()?.let { explore ->
            explore.header?.let { highlights.value = it }
            featured.value = explore.races
            liveEvents.value = explore.widgets
            events.value = explore.featured
        }
        // The result is dropped here, because the view model's emptyState observes the
        // repository's contact info.
        apiCall { contactRepository.fetchContactInfo() }.dataOrNull()
        eventRefresh.value = false
    }
}
