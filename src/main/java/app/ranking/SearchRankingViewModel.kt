package app.ranking

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.repository.DataSources
import app.repository.RaceRepository
import base.DismissHandler
import ext.apiCall
import ext.createMutableLiveData
import ext.dataOrNull
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.Participant

/**
 * Searches the participants of one ranking. A new query replaces the results, and further pages
 * are appended to them.
 */
class SearchRankingViewModel(
    val raceRepository: RaceRepository,
    val rankingRepository: DataSources,
) : DismissHandler() {

    val raceId = MutableLiveData<Long>()
    var rankingId = -1L

    @JvmField
    val query = MutableLiveData<String>()

    /** Set when the screen is to be left */
    val searchEvents = MutableLiveData<Boolean>()

    /** Set when the results are to be scrolled to the top */
    val isLoading = createMutableLiveData()

    val race = raceId.switchMap { raceRepository.observeRace(it) }

    /** A query of 3 or more characters searches; a shorter one clears the results */
    @JvmField
    val results = MediatorLiveData<List<Participant>>().apply {
        addSource(query) { search(it.takeIf { query -> query.length >= 3 }, false) }
    }

    @JvmField
    var nextPageUrl: String? = null

    private var searchJob: Job? = null

    private var resultsVersion = 0

    fun search(query: String?, immediately: Boolean) {
        // Only the latest query's results are applied.
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            if (!immediately) {
                delay(500)
            }
            if (query == null) {
                nextPageUrl = null
                resultsVersion++
                results.value = emptyList()
                return@launch
            }
            val raceId = raceId.value ?: -1L
            apiCall { rankingRepository.requestResults(raceId, rankingId, mapOf("search" to query)) }
                .dataOrNull()?.let { page ->
                    nextPageUrl = page.pagination?.links?.next
                    resultsVersion++
                    results.value = page.items
                }
        }
    }

    suspend fun loadNextPage(pageUrl: String) {
        val version = resultsVersion
        rankingRepository.fetchPage(pageUrl).dataOrNull()?.let { page ->
            if (version != resultsVersion) return
            nextPageUrl = page.pagination?.links?.next
            results.value = results.value.orEmpty() + page.items
        }
    }
}
