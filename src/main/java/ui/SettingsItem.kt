package ui

import nu.veldezo.event_core.data.model.SettingsButtonAction

/** A row of the edit-profile list. */
sealed class SettingsItem {
    /** The profile picture, with the initials where there is none; a tap changes it. */
    data class Header(val avatarUrl: String?, val initials: String) : SettingsItem()

    /** The action's title with the current [value]. */
    data class Button(val value: String, val action: SettingsButtonAction) : SettingsItem()

    /** A full-width button, with an optional icon. */
    data class ActionButton(val iconRes: Int?, val action: SettingsButtonAction) : SettingsItem()

    object Divider : SettingsItem()
}
