/*
 * Runs the profile setup flow: keeps the chosen role, a page progress counter and saving and
 * completion flags. proceed either sends the role for the current event or sets saving, and each
 * request runs in viewModelScope after awaitReady and ends with dismiss whether or not data came
 * back.
 */
package app.profile.setup

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.event.EventHolder
import app.repository.ProfileApi
import base.DismissHandler
import ext.copyLiveData
import ext.createMutableLiveData
import ext.dataOrNull
import ext.distinctBoolean
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.ProfileRole
import androidx.lifecycle.viewModelScope
import preferences.PreferencesHolder

class ProfileSetupViewModel(
    val profileRepository: ProfileApi
) : DismissHandler() {

    var role = ProfileRole.PARTICIPANT

    val progress = MutableLiveData(0)
    val progressLive: LiveData<Int> = progress

    /**
     * Writes only when the value changes or none is set yet, since assigning an equal value would
     * still notify observers.
     */
    fun setProgress(progress: Int) {
        if (this.progress.value == null || this.progress.value != progress) {
            this.progress.value = progress
        }
    }

    fun incrementProgress() {
        // A missing value counts as 0, so the first call sets progress to 1.
        setProgress((progressLive.value ?: 0) + 1)
    }

    val saving = MutableLiveData<Boolean>()
    val savingLive = saving.copyLiveData()

    val completed = createMutableLiveData()
    val completedLive = completed.distinctBoolean()

    fun proceed() {
        val eventId = EventHolder.selectedEvent?.id
            ?: PreferencesHolder.defaultPreferences.getLong("selected_event_id", -1L)
        if (eventId != -1L) {
            if (role == ProfileRole.PARTICIPANT) {
                viewModelScope.launch {
                    awaitReady()
                    // role is read here, after awaitReady, so a change made between proceed and
                    // this point is what gets sent; progress advances only when the response has
                    // data.
                    val profile = profileRepository.updateRole(role).dataOrNull()
                    profile?.run {
                        incrementProgress()
                    }
                    dismiss()
                }
            } else {
                viewModelScope.launch {
                    awaitReady()
                    val settings = LinkedHashMap<String, Any>()
                    settings["role"] = role
                    val profile =
                        profileRepository.updateSettings(mapOf("event_settings" to settings))
                            .dataOrNull()
                    profile?.run {
                        saving.value = true
                    }
                    dismiss()
                }
            }
        } else {
            saving.value = true
        }
    }

    val eventLive = MutableLiveData<Boolean>()
}
