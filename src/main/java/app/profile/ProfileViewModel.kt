package app.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.main.AnalyticsTracker
import app.repository.ParticipantsRepository
import app.repository.ProfileApi
import base.DismissHandler
import ext.dataOrNull
import ext.setTrue
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.ListUpdate
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.data.model.RaceState
import observers.EventLiveData

class ProfileViewModel(private val profileRepository: ProfileApi, val analytics: AnalyticsTracker, val participantsRepository: ParticipantsRepository) : DismissHandler() {

    val data: LiveData<Profile?> = profileRepository.observeProfile().asLiveData()

    val isLoading = MutableLiveData<Boolean>()

    val globalEvents = MutableLiveData<List<Event>>()

    private var profileLoaded = false

    fun setProfileLoaded(loaded: Boolean) {
        profileLoaded = loaded
    }

    /** The user's events, and the profile from the API while none is shown yet. */
    fun load() {
        if (!profileLoaded) {
            refreshData()
        }
        viewModelScope.launch { loadGlobalData() }
    }

    fun reload() {
        viewModelScope.launch(block = RefreshDataGlobalCoroutine(this, null))
    }

    fun refreshData() {
        viewModelScope.launch {
            isLoading.value = true
            profileRepository.refreshProfile()
            isLoading.value = false
        }
    }

    suspend fun loadGlobalData() {
        isLoading.value = true
        globalEvents.value = profileRepository.getEvents().dataOrNull() ?: emptyList()
        isLoading.value = false
    }

    /** The linked participant's activity in the event profile. */
    val participants = MutableLiveData<List<ListUpdate>>()

    /** The supporter's "find participants" tab was tapped. */
    @JvmField
    val canRefresh = EventLiveData<Boolean>()

    /** The participant's "connect / update your start number" tab was tapped. */
    val canShowFilter = EventLiveData<Boolean>()

    fun onActionClick() = canShowFilter.setTrue()

    /** Requests of the profile screens that the profile tab carries out, one each. */
    val isGlobalProfile = EventLiveData<Boolean>()
    val hasFilter = EventLiveData<Boolean>()
    val isAuthenticated = EventLiveData<Boolean>()
    val isSelf = EventLiveData<Boolean>()
    val isParticipant = EventLiveData<Boolean>()
    val isSupporter = EventLiveData<Boolean>()
    val isVolunteer = EventLiveData<Boolean>()
    val noProfiles = EventLiveData<Boolean>()

    fun showAnonymousView(show: Boolean) {
        isLoading.value = show
    }

    /** Loads the profile from the API with [force]; [onFailure] runs when none comes. */
    fun loadProfile(force: Boolean, onFailure: () -> Unit) {
        viewModelScope.launch {
            if (profileRepository.getProfile(force).dataOrNull() == null) onFailure()
        }
    }

    /** The linked participant's start while racing, or its finish after. */
    suspend fun profileViewModelCoroutine() {
        val participant = profileRepository.getProfile(false).dataOrNull()?.participant
        participants.value = listOfNotNull(participant?.let {
            when (it.state.raceState) {
                RaceState.DURING -> ListUpdate.ParticipantStarted(it, it.start)
                RaceState.AFTER -> ListUpdate.ParticipantFinished(it, it.finish_time)
                RaceState.BEFORE -> null
            }
        })
    }
}
