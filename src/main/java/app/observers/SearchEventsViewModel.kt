/*
 * Holds the state of an event search. A debounced query fetches a first page, and appendPage adds
 * later pages, as LoadNextPageHandler does using the stored pagination. The loading flag is set
 * before each query fetch and cleared after it.
 */
package app.observers

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.DismissHandler
import app.repository.EventRepository
import app.repository.SearchEventsRequest
import ext.apiCall
import ext.createMutableLiveData
import ext.dataOrNull
import ext.distinctBoolean
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.DataPage
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.shared.data.model.Pagination
import observers.EventLiveData

public class SearchEventsViewModel(val eventRepository: EventRepository) : DismissHandler() {

    /**
     * Each appended page replaces this, and LoadNextPageHandler reads its next link.
     */
    var pagination: Pagination? = null
    private val loading = createMutableLiveData(this)
    val loadingState = loading.distinctBoolean()

    /** Emits when the screen is to close. */
    val events = EventLiveData<Unit>()

    // Results and search logic
    val query = MutableLiveData<String>()
    private val results = MediatorLiveData<List<Event>>().apply {
        addSource(query, FragmentObserver(this@SearchEventsViewModel))
    }
    var searchJob: Job? = null
    /**
     * Each call cancels the pending search, so only a query left unchanged for 500 ms reaches the
     * repository; typing "a" then "ab" within that window fetches only "ab".
     */
    fun getResultsForQuery(searchQuery: String?) {
        // Cancel previous search
        searchJob?.cancel()

        // Search with debounce
        searchJob = viewModelScope.launch {
            // Debounce period
            delay(500)

            startLoading()

            // Fetch results for our query
            val page = SearchEventsRequest(eventRepository, searchQuery, null).apiCall().dataOrNull()
            // When no page comes back, the previous results stay. A returned page clears them
            // first, so a new search does not pile onto the old one.
            page?.let {
                results.value = emptyList()
                appendPage(it)
            }

            finish()
        }
    }
    val publicResults = results as LiveData<List<Event>>

    // Pagination
    fun appendPage(page: DataPage<Event>) {
        pagination = page.pagination
        // Builds a new list from the current one plus the page, so observers receive a fresh list
        // instance.
        results.value = (results.value?.toMutableList() ?: ArrayList()).apply {
            addAll(page.data)
        }
    }

    private fun startLoading() {
        loading.value = true
    }

    private fun finish() {
        loading.value = false
    }
}
