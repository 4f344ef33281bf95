/*
 * Observes profile changes and shows the translated gender name in the gender settings field. It
 * casts the fragment's binding to FragmentSettingsEditProfileGenderBinding2. A null profile or
 * gender leaves the field unchanged.
 */
package app.profile.gender

import androidx.lifecycle.Observer
import app.databinding.FragmentSettingsEditProfileGenderBinding2
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.feature.settings.editprofile.gender.SettingsEditProfileGenderFragment

class GenderObserver(private val fragment: SettingsEditProfileGenderFragment) : Observer<Profile?> {
    override fun onChanged(profile: Profile?) {
        profile?.gender?.apply {
            (fragment.binding as FragmentSettingsEditProfileGenderBinding2).selectedGender.setText(this.translatedName)
        }
    }
}
