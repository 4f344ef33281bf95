package app.ranking

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.event.EventHolder
import preferences.PreferencesHolder
import preferences.putSelectedRankingId
import app.repository.DataSources
import app.repository.RaceRepository
import app.main.AnalyticsTracker
import event.ParticipantInfo
import ext.apiCall
import ext.copyLiveData
import ext.dataOrNull
import ext.edit
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import observers.EventLiveData
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.data.model.RaceState
import nu.veldezo.event_core.data.model.Ranking
import nu.veldezo.event_core.data.model.RankingFilter
import nu.veldezo.event_core.data.model.RankingPagedCollection
import base.DismissHandler
import util.combineLatest

/**
 * Chains race ID to race to rankings, and ranking ID to ranking to filter, and holds the paged
 * participant results.
 */
class RankingViewModel(
    val raceRepository: RaceRepository,
    val rankingRepository: DataSources,
    val analytics: AnalyticsTracker
) : DismissHandler() {

    var resultsJob: Job? = null

    var statsJob: Job? = null

    @JvmField var previousPageUrl: String? = null

    @JvmField var nextPageUrl: String? = null

    /** The page of the linked participant, opened from its card */
    var linkedParticipantLink: String? = null

    /**
     * Details of the current ranking
     */
    var rankingName: String? = null

    /**
     * Loading state
     */
    val _loadingState = MutableLiveData<Boolean>()
    val loadingState: LiveData<Boolean> = _loadingState

    /**
     * Clicks that open the race list, the search, the filter and the info sheet, and scroll the
     * list to the top
     */
    val _loading = EventLiveData<Boolean>()
    val loading: LiveData<Boolean> = _loading
    val _refreshing = EventLiveData<Boolean>()
    val refreshing: LiveData<Boolean> = _refreshing
    val _error = EventLiveData<Boolean>()
    val error: LiveData<Boolean> = _error
    val _empty = EventLiveData<Boolean>()
    val empty: LiveData<Boolean> = _empty

    val _filterActive = EventLiveData<Boolean>()
    val filterActive: LiveData<Boolean> = _filterActive

    /**
     * Available races
     */
    val races = raceRepository.races

    /**
     * Selected race ID
     */
    val _selectedRaceId = MutableLiveData<Long?>()
    /**
     * Re-setting the same ID does not rerun the switchMap below or reload the race.
     */
    @JvmField val selectedRaceId: LiveData<Long?> = _selectedRaceId.distinctUntilChanged()

    /**
     * Selected race
     */
    @JvmField val selectedRace: LiveData<Race> =
        selectedRaceId.switchMap { raceId -> RaceDataMapper(this, 0).apply(raceId) as LiveData<Race> }

    /**
     * Available rankings for the selected race
     */
    val rankings: LiveData<List<Ranking>> =
        selectedRace.switchMap { race: Race? -> RaceDataMapper(this, 1).apply(race) as LiveData<List<Ranking>> }

    /**
     * Selected ranking ID
     */
    val _selectedRankingId = MutableLiveData<Long?>()
    @JvmField val selectedRankingId: LiveData<Long?> = _selectedRankingId.distinctUntilChanged()

    /**
     * Selected ranking
     */
    @JvmField val selectedRanking: LiveData<Ranking> =
        selectedRankingId.switchMap { rankingId -> RaceDataMapper(this, 2).apply(rankingId) as LiveData<Ranking> }

    /**
     * Selected ranking filter
     */
    val rankingFilter: LiveData<RankingFilter> =
        selectedRankingId.switchMap { rankingId -> RaceDataMapper(this, 3).apply(rankingId) as LiveData<RankingFilter> }

    /**
     * Should the ranking filter button be visible
     */
    val filterVisible = rankingFilter.map { filter: RankingFilter? -> filter?.hasData == true }

    /**
     * List of participants from the selected ranking
     */
    @JvmField val _participants = MediatorLiveData<List<Participant>>().apply {
        // The participant list is rebuilt whenever the filter or the selected ranking emits.
        addSource(rankingFilter) { filter -> onRankingFilterChanged(filter) }
        addSource(selectedRanking) { ranking -> onRankingChanged(ranking) }
    }
    val participants: LiveData<List<Participant>> = _participants

    val _participant = MutableLiveData<Participant>()
    val participant: LiveData<Participant> = _participant

    /**
     * Is there a [participant] to show?
     */
    val participantEmpty = participant.map { it != null }

    /**
     * Stats for selected participant
     */
    val _stats = MediatorLiveData<Pair<ParticipantInfo, RaceState>>().apply {
        // Stats are recomputed when either the participant or the race emits.
        addSource(combineLatest(participant, selectedRace)) { pair -> onStatsSourceChanged(pair) }
    }
    val stats: LiveData<Pair<ParticipantInfo, RaceState>> = _stats

    /**
     * Are we currently being redirected to a new participant
     */
    val _searching = MutableLiveData<Boolean>(false)
    val searching = _searching.copyLiveData()

    init {
        viewModelScope.launch { loadInitialData() }
    }

    /**
     * Adds [participants] before or after the current list, or replaces it
     */
    fun mergeParticipants(participants: List<Participant>, prepend: Boolean, replace: Boolean) {
        // With replace the current list is dropped. With current [a, b] and new [c], prepend gives
        // [c, a, b] and append gives [a, b, c].
        val current: MutableList<Participant> = if (replace) {
            ArrayList()
        } else {
            _participants.value?.toMutableList() ?: ArrayList()
        }
        val merged = ArrayList<Participant>()
        if (prepend) {
            merged.addAll(participants)
            merged.addAll(current)
        } else {
            merged.addAll(current)
            merged.addAll(participants)
        }
        // A fresh list instance is always assigned, never the one already held.
        _participants.value = merged
    }

    fun getResultsForRanking(raceId: Long, rankingId: Long, filters: Map<String, String>) {
        // Cancel the previous request so a slower earlier response cannot overwrite newer results.
        resultsJob?.cancel()
        resultsJob = viewModelScope.launch {
            startLoading()

            // Fall back to the stored event ID when no event is loaded
            val eventId = EventHolder.selectedEvent?.id
                ?: PreferencesHolder.defaultPreferences.getLong("selected_event_id", -1L).takeIf { it != -1L }
                ?: -1L
            // The cache is read before the request so it is available if the request fails.
            val cached = rankingRepository.rankingDao.getCachedResults(rankingId, eventId)

            val collection: RankingPagedCollection? =
                apiCall { rankingRepository.requestResults(raceId, rankingId, filters) }.dataOrNull()
            // A request cancelled by a newer one ends here, before it could show the stored results.
            ensureActive()
            // If the request fails and there is no cache, the list becomes empty and the
            // participant becomes null.
            if (collection == null) {
                // Use the stored results when the request failed
                nextPageUrl = cached?.pagination?.links?.next
                _participant.value = cached?.rankingMeta?.linkedParticipant
                linkedParticipantLink = cached?.rankingMeta?.linkedParticipantLink
                rankingName = selectedRanking.value?.name
                mergeParticipants(cached?.items ?: emptyList(), prepend = false, replace = true)
            } else {
                nextPageUrl = collection.pagination?.links?.next
                _participant.value = collection.rankingMeta.linkedParticipant
                linkedParticipantLink = collection.rankingMeta.linkedParticipantLink
                rankingName = selectedRanking.value?.name
                mergeParticipants(collection.items, prepend = false, replace = true)
            }

            finishLoading()
        }
    }

    /**
     * Runs a page [load] as the results job: it waits for a load in flight, and a new load of the
     * ranking cancels it, so no page joins another list or is added twice.
     */
    fun loadPage(load: suspend () -> Unit) {
        if (resultsJob?.isActive == true) return
        resultsJob = viewModelScope.launch { load() }
    }

    fun reloadRankings() {
        // Does nothing until a race has been selected.
        if (selectedRaceId.value != null) {
            val raceId = selectedRaceId.value ?: -1L
            viewModelScope.launch { loadRankings(raceId) }
        }
    }

    fun selectRace(raceId: Long?) {
        // A different race invalidates the selected ranking
        if (raceId != _selectedRaceId.value) {
            // The ranking is cleared before the new race is published. Selecting the same race
            // again keeps the ranking.
            _selectedRankingId.value = null
        }
        _selectedRaceId.value = raceId
    }

    fun selectRanking(rankingId: Long?) {
        // Persisted before publishing. A null ID is also passed to the preferences.
        PreferencesHolder.defaultPreferences.edit { putSelectedRankingId(rankingId) }
        _selectedRankingId.value = rankingId
    }

    private suspend fun loadInitialData() = RacesLoader(this).load()

    /**
     * Fetches the rankings of the race and selects the current ranking, else the last viewed
     * one, else the first
     */
    suspend fun loadRankings(raceId: Long) {
        val rankings = RankingsLoader(this, raceId).load().orEmpty()
        val lastViewed = PreferencesHolder.defaultPreferences.getLong("last_viewed_ranking", -1L)
        val ranking = rankings.find { it.id == selectedRankingId.value }
            ?: rankings.find { it.id == lastViewed }
            ?: rankings.firstOrNull()
        selectRanking(ranking?.id)
    }

    fun notifyEmpty() {
        if (_participants.value == null) _participants.value = emptyList()
    }

    private fun startLoading() {
        _loadingState.value = true
    }

    private fun finishLoading() {
        _loadingState.value = false
    }

    /**
     * Reloads the results of the selected ranking
     */
    fun refresh() {
        if (selectedRanking.value == null) _loadingState.value = false
        refreshStats()
    }

    /**
     * Reloads the results, which carry the linked participant and so its stats
     */
    fun refreshStats() = onRankingChanged(selectedRanking.value)

    /**
     * A filter change reloads the results only when the selected ranking can be filtered
     */
    private fun onRankingFilterChanged(filter: RankingFilter?) = RankingObserver2(this, 0).onChanged(filter)

    private fun onRankingChanged(ranking: Ranking?) = RankingObserver2(this, 1).onChanged(ranking)

    /**
     * Publishes the stats of the participant in its race; during the race they are updated
     * every second
     */
    private fun onStatsSourceChanged(pair: Pair<Participant?, Race?>) = RankingObserver2(this, 2).onChanged(pair)
}
