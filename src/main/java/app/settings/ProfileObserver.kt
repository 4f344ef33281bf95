/*
 * Fills an edit-profile screen from an observed profile. The role screen gets the event role
 * through its view model, and any other fragment is treated as the name screen, whose two name
 * fields are set. A null profile changes nothing.
 */
package app.settings

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.feature.settings.editprofile.name.SettingsEditProfileNameFragment
import nu.veldezo.event_core.feature.settings.editprofile.role.SettingsEditProfileRoleFragment

internal class ProfileObserver(
    private val fragment: Fragment,
) : Observer<Profile?> {
    override fun onChanged(profile: Profile?) {
        profile?.let {
            if (fragment is SettingsEditProfileRoleFragment) return fragment.viewModel.setRole(it.eventSettings?.role)
            with(fragment as SettingsEditProfileNameFragment) {
                binding.firstName.setText(it.firstName)
                binding.lastName.setText(it.lastName)
            }
        }
    }
}
