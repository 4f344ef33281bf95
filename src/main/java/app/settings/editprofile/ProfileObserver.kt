/*
 * Rebuilds the edit-profile settings list each time the observed profile changes and hands it to
 * the fragment's adapter. A null profile is ignored, so the list already on screen stays as it
 * was. Rows keep a fixed order: a header, then the personal fields, then the role and start number
 * rows only when an event is selected, then a divider and the delete action at the bottom.
 */
package app.settings.editprofile

import androidx.lifecycle.Observer
import app.event.EventHolder
import com.blongho.country_data.World
import dates.toLocalizedString
import ext.countryName
import java.time.format.FormatStyle
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.data.model.ProfileRole
import nu.veldezo.event_core.data.model.SettingsButtonAction
import nu.veldezo.event_core.feature.settings.editprofile.SettingsEditProfileFragment
import preferences.PreferencesHolder
import ui.SettingsItem

class ProfileObserver(private val fragment: SettingsEditProfileFragment) : Observer<Profile?> {
    override fun onChanged(profile: Profile?) {
        if (profile != null) {
            val role = profile.eventSettings?.role
            // With no event settings or no role, the role row shows an empty label instead of a
            // string resource.
            val roleString = if (role == null) "" else fragment.getString(role.nameRes)

            val items = mutableListOf<SettingsItem>()
            items.add(SettingsItem.Header(profile.avatarUrl, profile.initials()))
            items.add(SettingsItem.Button(profile.fullName(), SettingsButtonAction.NAME))
            items.add(SettingsItem.Button(profile.dateOfBirth?.toLocalizedString(FormatStyle.SHORT) ?: "", SettingsButtonAction.DATE_OF_BIRTH))
            items.add(SettingsItem.Button(profile.email ?: "", SettingsButtonAction.EMAIL))
            // The password row never shows a value and carries only its action.
            items.add(SettingsItem.Button("", SettingsButtonAction.PASSWORD))
            items.add(SettingsItem.Button(profile.gender?.let { fragment.getString(it.translatedName) } ?: "", SettingsButtonAction.GENDER))
            // Null and empty country codes both give a blank label, so World.getCountryFrom is
            // only called with a non-empty code.
            val countryText = if (!profile.country.isNullOrEmpty()) {
                World.getCountryFrom(profile.country).countryName()
            } else {
                ""
            }
            items.add(SettingsItem.Button(countryText, SettingsButtonAction.NATIONALITY))

            // A stored id of -1 means no event has been selected
            val eventId = EventHolder.selectedEvent?.id
                ?: PreferencesHolder.defaultPreferences.getLong("selected_event_id", -1L).takeIf { it != -1L }
                ?: -1L
            // The in-memory selected event takes priority over the stored id; for example, with no
            // selected event and a stored id of 42, eventId is 42 and the role rows are shown.
            if (eventId != -1L) {
                items.add(SettingsItem.Divider)
                items.add(SettingsItem.Button(roleString, SettingsButtonAction.ROLE))

                profile.eventSettings?.let {
                    // A start number row appears only for participants, and only when event
                    // settings exist.
                    if (it.role == ProfileRole.PARTICIPANT) {
                        items.add(SettingsItem.Button(it.startNumber ?: "", SettingsButtonAction.START_NUMBER))
                    }
                }
            }
            items.add(SettingsItem.Divider)
            items.add(SettingsItem.ActionButton(null, SettingsButtonAction.DELETE_PROFILE))

            // If the adapter is not set yet, the list built here is dropped.
            fragment.adapter?.submitList(items)
        }
    }
}
