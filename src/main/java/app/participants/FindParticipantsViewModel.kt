package app.participants

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import base.DismissHandler
import app.repository.NextPageCall
import app.repository.ParticipantsRepository
import app.repository.ProfileApi
import app.repository.RaceRepository
import ext.apiCall
import ext.createMutableLiveData
import ext.dataOrNull
import ext.debounce
import ext.distinctBoolean
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.shared.data.model.PagedCollection
import nu.veldezo.shared.data.model.Pagination
import nu.veldezo.shared.data.model.NetworkError
import nu.veldezo.shared.data.network.Status
import observers.EventLiveData

/**
 * Loads participants for the selected race and appends further pages on request.
 */
class FindParticipantsViewModel(
    private val raceRepository: RaceRepository,
    private val participantsRepository: ParticipantsRepository,
    profileRepository: ProfileApi,
    val analytics: ParticipantsAnalyticsSender
) : DismissHandler() {

    /**
     * Pagination of the participants list
     */
    var pagination: Pagination? = null

    /**
     * Internal API loading state
     */
    internal val loadingState = MutableLiveData<Boolean>()
    internal val loadingStateData: LiveData<Boolean> = loadingState.distinctBoolean()

    /**
     * Internal refresh state
     */
    internal val refreshState = createMutableLiveData(this)
    internal val refreshStateData: LiveData<Boolean> = refreshState.distinctBoolean()

    /** Selected race id, debounced before the participants are loaded */
    val raceIdSource = MutableLiveData<Long?>()
    /**
     * A race picked within 200 ms of the previous one replaces it, so rapid switching triggers a
     * single load.
     */
    val raceIdDebounced = raceIdSource.debounce(viewModelScope, 200L)

    /**
     * UI State: races
     */
    val races = raceRepository.races

    /**
     * User profile
     */
    val profileData = Transformations.distinctUntilChanged(profileRepository.observeProfile().asLiveData())

    /**
     * UI State: participants
     */
    val participantsSource = MediatorLiveData<List<Participant>>().apply {
        // Each debounced race id, including null, starts a fresh first-page load in its own
        // coroutine; -1, the "all races" chip, loads every race.
        var loadJob: Job? = null
        addSource(raceIdDebounced) { raceId ->
            loadJob?.cancel()
            loadJob = viewModelScope.launch {
                loadParticipants(raceId?.takeIf { it != -1L })
            }
        }
    }
    val participants: LiveData<List<Participant>> = participantsSource

    /** A failed race load: the screen can't be used and closes. */
    val errors = EventLiveData<NetworkError?>()

    private fun beforeLoad() {
        loadingState.value = true
    }

    private fun afterLoad() {
        loadingState.value = false
    }

    /**
     * Update the participants list
     *
     * @param collection paginated collection
     * @param replace    should replace existing participants
     */
    private fun updateParticipants(collection: PagedCollection<Participant>, replace: Boolean) {
        pagination = collection.pagination
        val items = collection.items
        // When replace is true the list starts empty. Otherwise the page is appended to a copy, so
        // 20 shown plus 20 new gives 40.
        val newList = if (replace) mutableListOf() else participantsSource.value?.toMutableList() ?: mutableListOf()
        newList.addAll(items)
        // A new list instance is assigned so observers receive a changed value.
        participantsSource.value = newList
    }

    /**
     * Get the races
     */
    suspend fun getRaces() {
        // The result is discarded, and races reach the UI only through observeRaces.
        beforeLoad()

        // Update the races
        raceRepository.fetchRaces().also { if (it.status == Status.ERROR) errors.value = it.error }.dataOrNull()
    }

    /**
     * Load participants
     *
     * @param raceId id of the Race
     */
    suspend fun loadParticipants(raceId: Long?) {
        beforeLoad()

        // Load participants
        val participantsCollection = participantsRepository.retrieveParticipants(raceId = raceId).dataOrNull()
        // When dataOrNull yields null, the current list and pagination are kept.
        participantsCollection?.let {
            updateParticipants(it, true)
        }

        // Done with loading
        afterLoad()
    }

    /**
     * Load next page of participants
     */
    suspend fun loadNextPage(url: String) {
        // Unlike loadParticipants, paging skips beforeLoad and afterLoad.
        val call = NextPageCall(participantsRepository, url)
        val pageCollection = apiCall(call).dataOrNull()
        pageCollection?.let {
            updateParticipants(it, false)
        }
    }
}
