package event

import nu.veldezo.event_core.data.model.SettingsButtonAction
import nu.veldezo.event_core.data.model.SettingsSwitchAction

/** A row of the settings list. */
sealed class SettingsItem {
    /** A section's title. */
    data class Header(val titleRes: Int) : SettingsItem()

    /** The action's title, after its icon where it has one. */
    data class Button(val icon: Int?, val action: SettingsButtonAction) : SettingsItem()

    /** The action's title after its icon, with a switch that shows [checked]. */
    data class Toggle(val icon: Int?, val checked: Boolean, val switchAction: SettingsSwitchAction) : SettingsItem()
}
