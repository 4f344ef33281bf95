/*
 * Loads the first page of events on creation, then appends each next page using the URL the
 * previous page returned. A single loading flag guards both refresh and next-page loads, so a call
 * made while a load runs is dropped rather than queued.
 */
package app.eventlist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.event.EventHolder
import app.main.AnalyticsTracker
import app.main.MainViewModel
import app.repository.EventRepository
import base.DismissHandler
import ext.dataOrNull
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.Event

/** The pages of events, loaded one after another, and the choice of one of them. */
class EventsListViewModel(
    private val eventRepository: EventRepository,
    @JvmField val analytics: AnalyticsTracker,
) : DismissHandler() {

    private val mutableLoading = MutableLiveData(false)
    val loading: LiveData<Boolean> = mutableLoading

    private val mutableEvents = MutableLiveData<List<Event>>()
    val events: LiveData<List<Event>> = mutableEvents

    /**
     * Null before the first load and after the last page; in both cases loadNextPage does nothing.
     */
    private var nextPage: String? = null

    init {
        refresh()
    }

    fun refresh() = load(null)

    fun loadNextPage() {
        nextPage?.let { load(it) }
    }

    private fun load(url: String?) {
        if (mutableLoading.value == true) return
        mutableLoading.value = true
        viewModelScope.launch {
            val page = (if (url == null) eventRepository.fetchEvents() else eventRepository.getNextPage(url)).dataOrNull()
            if (page != null) {
                nextPage = page.pagination?.links?.next
                // A refresh replaces the list, while a next page appends: 20 shown plus 20 loaded
                // gives 40. A failed fetch leaves both the list and nextPage unchanged.
                mutableEvents.value = if (url == null) page.data else mutableEvents.value.orEmpty() + page.data
            }
            mutableLoading.value = false
        }
    }

    fun selectEvent(event: Event) = MainViewModel.openEvent(EventHolder.context, eventRepository, event)
}
