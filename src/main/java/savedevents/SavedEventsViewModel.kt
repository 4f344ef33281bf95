/*
 * Holds the saved events and appends later pages, using the pagination's next link for each
 * request.
 */
package savedevents

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.repository.EventRepository
import base.DismissHandler
import ext.dataOrNull
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.shared.data.model.Pagination
import observers.EventLiveData

/** The saved events, their count and the page links. */
class SavedEventsViewModel(val eventRepository: EventRepository) : DismissHandler() {
    @JvmField
    val savedCount = MutableLiveData<Int>()

    @JvmField
    var pagination: Pagination? = null

    val events = MutableLiveData<List<Event>>()

    val findEvents = EventLiveData<Unit>()

    fun loadNextPage() {
        val url = pagination?.links?.next ?: return
        val previous = pagination
        // Pagination is cleared while the request runs, so repeat calls return early and the same
        // page is not requested twice at once.
        pagination = null
        viewModelScope.launch {
            eventRepository.getSavedEventsPage(url).dataOrNull()?.let {
                pagination = it.pagination
                // On failure the earlier pagination is restored so that the same page can be
                // retried.
                events.value = events.value.orEmpty() + it.items
            } ?: run { pagination = previous }
        }
    }
}
