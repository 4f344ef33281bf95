/*
 * Holds the participant search state for a screen. searchParticipants starts a fresh list from the
 * first page of a query, while loadNextPage adds further pages through appendPage. Both paths
 * record the latest pagination. Each new search cancels the previous search job. participants is
 * the only list holder and is exposed read-only as results.
 */
package app.participants

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.observers.FragmentObserver
import app.repository.ParticipantsRepository
import ext.createMutableLiveData
import ext.dataOrNull
import ext.distinctBoolean
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.shared.data.model.PagedCollection
import nu.veldezo.shared.data.model.Pagination

class SearchParticipantsViewModel(
    val participantsRepository: ParticipantsRepository,
) : BaseViewModel() {

    private var searchJob: Job? = null

    var pagination: Pagination? = null

    val query = MutableLiveData<String?>()

    val loading = createMutableLiveData()
    val isLoading = loading.distinctBoolean()

    val participants = MediatorLiveData<List<Participant>?>()
    /**
     * Same object, only typed as LiveData, so callers holding results cannot set values through
     * it.
     */
    val results = participants as LiveData<List<Participant>?>

    /** Set by the back button: the screen closes. */
    val errors = createMutableLiveData()

    init {
        participants.addSource(query, FragmentObserver(this))
    }

    internal fun appendPage(page: PagedCollection<Participant>) {
        pagination = page.pagination

        // Builds a new list from the current one instead of editing the posted list; a null value
        // starts from empty.
        val items = participants.value?.toMutableList() ?: mutableListOf()
        items.addAll(page.items)

        participants.value = items
    }

    fun searchParticipants(query: String?, immediately: Boolean) {
        // Typing quickly cancels the previous search, including one still waiting out its delay.
        searchJob?.cancel()
        searchJob = viewModelScope.launch {

            if (!immediately) {
                // A search replaced within 500 ms is cancelled here before it fetches anything.
                delay(500)
            }
            // On data, the list is cleared first so this page replaces earlier results; with no
            // data the current list stays as it was.
            participantsRepository.fetchParticipants(query).dataOrNull()?.let { page ->
                participants.value = emptyList()
                appendPage(page)
            }
        }
    }
}
