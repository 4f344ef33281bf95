package settingsscreen

import nu.veldezo.event_core.data.model.SettingsSwitchAction
import nu.veldezo.event_core.feature.settings.SettingsFragment

/** A settings toggle changed: the profile's event settings store it. */
class SettingsToggleHandler(private val fragment: SettingsFragment) : (SettingsSwitchAction, Boolean) -> Unit {
    override fun invoke(action: SettingsSwitchAction, checked: Boolean) = fragment.viewModel.toggle(action, checked)
}
