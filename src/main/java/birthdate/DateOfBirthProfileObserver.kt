/*
 * Copies a loaded profile's birth date into the screen's view model.
 */
package birthdate

import androidx.lifecycle.Observer
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.feature.settings.editprofile.dateofbirth.SettingsEditProfileDateOfBirthFragment

/** Starts the edit from the profile's birth date. */
class DateOfBirthProfileObserver(private val fragment: SettingsEditProfileDateOfBirthFragment) : Observer<Profile?> {
    override fun onChanged(value: Profile?) {
        // A null profile or a null date leaves birthDate as it was.
        value?.dateOfBirth?.let { fragment.viewModel.birthDate.value = it }
    }
}
