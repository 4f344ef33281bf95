package settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.api.LoaderHolder
import app.main.AnalyticsTracker
import app.profile.mapping.SettingsItemsFunction
import app.repository.ProfileApi
import base.DismissHandler
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.SettingsButtonAction
import nu.veldezo.event_core.data.model.SettingsSwitchAction
import observers.EventLiveData

/** The settings: rows by the signed-in profile, toggles stored in its event settings, log out. */
class SettingsViewModel(private val profileRepository: ProfileApi, val analytics: AnalyticsTracker) : DismissHandler() {

    /** The rows for the signed-in profile, or for none. */
    val settingsData = Transformations.map(profileRepository.observeProfile().asLiveData(), SettingsItemsFunction(this))

    /** True while a change is being saved. */
    val content = MutableLiveData(false)

    /** The row whose screen or page is to open. */
    val redirectTo = EventLiveData<SettingsButtonAction>()

    fun toggle(action: SettingsSwitchAction, checked: Boolean) {
        viewModelScope.launch {
            content.value = true
            profileRepository.updateSettings(
                if (action == SettingsSwitchAction.PRIVATE_ACCOUNT) mapOf(action.key to checked) else mapOf("event_settings" to mapOf(action.key to checked))
            )
            content.value = false
        }
    }

    suspend fun logout() {
        content.value = true
        LoaderHolder.instance?.loadAsync()
        content.value = false
    }
}
