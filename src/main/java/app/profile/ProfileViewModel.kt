package app.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.repository.ProfileApi
import base.DismissHandler
import ext.dataOrNull
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.Profile

class ProfileViewModel(private val profileRepository: ProfileApi) : DismissHandler() {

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
        viewModelScope.launch { profileRepository.refreshProfile() }
    }

    suspend fun loadGlobalData() {
        isLoading.value = true
        globalEvents.value = profileRepository.getEvents().dataOrNull() ?: emptyList()
        isLoading.value = false
    }
}
