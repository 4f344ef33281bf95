/*
 * Runs a debounced event search whose parameters combine a typed query with the filter held in the
 * filter repository. It publishes the found events, the total count and a loading flag as
 * LiveData. Each search clears the list and hands the first page to appendPage. Later pages are
 * appended without clearing, and a pending selectedEventId is fetched and published on
 * singleEvent.
 */
package events.filtermap

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import base.DismissHandler
import com.squareup.moshi.Types
import event.EventFilter
import ext.dataOrNull
import ext.distinctBoolean
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import navigation.clearLiveList
import nu.veldezo.event_core.data.model.DataPage
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.shared.data.model.Pagination
import repository.EventFilterRepository
import app.repository.EventRepository

class EventsFilterMapViewModel(
  val eventRepository: EventRepository,
  private val eventFilterRepository: EventFilterRepository,
) : DismissHandler() {
  var searchJob: Job? = null

  val searchFilter = eventFilterRepository.state.asLiveData()

  // Search query live field
  private val _query = MutableLiveData<String>()

  var selectedEventId: Long? = null

  // List of all events found
  private val _events = MediatorLiveData<List<Event>>()
  val events: LiveData<List<Event>> = _events

  private val _resultCount = MutableLiveData<Int>()
  val resultCount: LiveData<Int> = _resultCount

  var pagination: Pagination? = null

  // Loading state
  private val _isLoading = MutableLiveData<Boolean>()
  val isLoading = _isLoading.distinctBoolean()

  init {
    _events.addSource(_query) { viewModelScope.launch { searchForQuery(it) } }
    // Filter changes reuse the current query, or an empty one, so both sources lead to the same
    // search.
    _events.addSource(searchFilter) { viewModelScope.launch { searchForQuery(_query.value ?: "") } }
  }

  suspend fun appendPage(data: DataPage<Event>, resetSelection: Boolean) {
    pagination = data.pagination
    // The count starts at the server's total, or 0 without pagination; for example, a total of 20
    // with the selected event missing from the page becomes 21.
    var resultCount = data.pagination?.total ?: 0
    val newEvents = data.data

    val allEvents = (_events.value?.toMutableList() ?: mutableListOf())

    allEvents.addAll(newEvents)
    _events.value = allEvents

    if (resetSelection) {
      // Add event in case it wasn't found
      selectedEventId?.let { eventId ->
        getSelectedEvent(eventId)?.let { event ->
          _singleEvent.value = event
          if (newEvents.none { it.id == selectedEventId }) {
            resultCount++
            val newItems = _events.value?.toMutableList() ?: mutableListOf()
            newItems.add(event)
            _events.value = newItems
          }
        }
      }
      // Cleared so the selected event is fetched and added only once, on the first reset page.
      selectedEventId = null
    }

    _resultCount.value = resultCount
  }

  private suspend fun getSelectedEvent(eventId: Long?): Event? {
    if (eventId == null) return null
    return eventRepository.retrieveEvent(eventId).dataOrNull
  }

  fun searchForQuery(query: String) {
    // A newer call cancels the pending job, including its nested search coroutine, since that
    // coroutine is launched as a child.
    searchJob?.cancel()
    searchJob = viewModelScope.launch {
      // Debounce: a newer query cancels this job during the wait
      delay(500L)

      val filter = (searchFilter.value ?: EventFilter()).copy(
        query = query
      )

      launch {
        val type = Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)
        val searchParameters = filter.let {
          eventRepository.moshi.adapter<Map<String, Any?>>(type)
            .toJson(
              mapOf(
                EventFilter::query.name to it.query,
                EventFilter::sport.name to it.sport,
                EventFilter::date.name to it.date?.getRangeDates(),
                EventFilter::country.name to it.country,
                EventFilter::distance.name to it.distance,
                EventFilter::state.name to it.state,
                EventFilter::radius.name to it.radius,
                "sort_by" to it.sort_by,
                "sort_desc" to it.sort_desc
              )
            )
        }

        // The flag is reset once search returns, whether or not it yields data.
        _isLoading.value = true
        eventRepository.search(searchParameters).also { _isLoading.value = false }.dataOrNull?.let { data ->
          _events.clearLiveList()
          // The selected event is restored only when the filter has no date.
          appendPage(data, !filter.hasDate())
        }
      }
    }
  }

  private val _singleEvent = MutableLiveData<Event>()
  val singleEvent: LiveData<Event> = _singleEvent

  /**
   * A null filter resets to defaults; writing the repository state reaches searchFilter and so
   * triggers a new search.
   */
  fun loadEvents(filter: EventFilter?) {
    eventFilterRepository.state.value = filter ?: EventFilter()
  }
}
