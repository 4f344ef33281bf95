package event.tracking

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.main.AnalyticsTracker
import app.repository.DetailsRepository
import app.repository.ParticipantsRepository
import app.repository.RaceRepository
import base.DismissHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import map.MapMarker
import marker.animation.AnimationRegistry
import nu.veldezo.event_core.data.model.LastPassing
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Poi
import nu.veldezo.event_core.data.model.Race
import observers.EventLiveData
import util.combineLatest

/**
 * The live tracking map: the selected race with its course, the followed participants in it and
 * what is selected on the map.
 */
class TrackingViewModel(
    val raceRepository: RaceRepository,
    val participantsRepository: ParticipantsRepository,
    val detailsRepository: DetailsRepository,
    val analytics: AnalyticsTracker,
) : DismissHandler() {

    val jobs = mutableMapOf<Long, Job>()

    val animations = AnimationRegistry()

    val participantMarkers = mutableMapOf<Long, MapMarker>()

    /** Events that open the image overlay, close the map, open the favourites and fetch the user's location */
    val imageOverlay = EventLiveData<Boolean>()
    val statusEvent = EventLiveData<Boolean>()
    val isLoading = EventLiveData<Boolean>()
    val isTracking = EventLiveData<Boolean>()

    val pinState = MutableLiveData<Boolean>()

    val selectedPoi = MutableLiveData<Poi?>()

    /** The participant whose card was clicked; -1 once it has been opened */
    val participantClicked = MutableLiveData<Long>()

    @Suppress("UNCHECKED_CAST")
    val participant: LiveData<Participant?> =
        participantClicked.switchMap { TrackingViewModelMapper(this, 0).apply(it) as LiveData<Participant?> }

    private val _selectedRaceId = MutableLiveData<Long?>()
    private val selectedRaceId = _selectedRaceId.distinctUntilChanged()

    /** The selected race as stored with the event's races */
    @Suppress("UNCHECKED_CAST")
    @JvmField val selectedRace: LiveData<Race?> =
        selectedRaceId.switchMap { TrackingViewModelMapper(this, 1).apply(it ?: -1L) as LiveData<Race?> }

    /** The selected race with its course and timing loops */
    @Suppress("UNCHECKED_CAST")
    val race: LiveData<Race?> =
        selectedRace.switchMap { TrackingViewModelMapper(this, 3).apply(it?.id ?: -1L) as LiveData<Race?> }

    val routes = raceRepository.races

    val livePassings = selectedRaceId.switchMap { participantsRepository.observeLivePassings(it ?: -1L) }

    /** The followed participants in the selected race, each at its latest live passing */
    val participants: LiveData<List<Participant>> =
        combineLatest(combineLatest(participantsRepository.observeParticipants(), selectedRaceId), livePassings).map { (followed, passings) ->
            followed?.first.orEmpty().filter { it.is_following && it.race_id == followed?.second }.map { participant ->
                passings.orEmpty().lastOrNull { it.chipCode == participant.chip_code }
                    ?.let { participant.copy(last_passing = LastPassing(it.time, it.distance)) } ?: participant
            }
        }

    /** True when no followed participant runs in the selected race */
    val followedParticipants = participants.map { it.isEmpty() }

    val liveRankings = combineLatest(race, participants)

    val selectedParticipant = MutableLiveData<Long?>()

    fun setSelectedParticipant(participantId: Long?) {
        selectedParticipant.value = participantId
    }

    fun selectRace(raceId: Long?) {
        _selectedRaceId.value = raceId
        if (raceId != null && raceId != -1L) {
            viewModelScope.launch {
                raceRepository.fetchRace(raceId)
                participantsRepository.retrieveLivePassings(raceId)
            }
        }
    }

    fun loadLiveRankings() {
        viewModelScope.launch { raceRepository.fetchRaces() }
    }

    fun loadPois() {
        val raceId = _selectedRaceId.value?.takeIf { it != -1L } ?: return
        viewModelScope.launch { raceRepository.retrievePois(raceId) }
    }

    fun loadParticipants() {
        viewModelScope.launch { participantsRepository.retrieveFollowing() }
    }
}
