package app.settings

import androidx.lifecycle.Observer
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.feature.settings.editprofile.name.SettingsEditProfileNameFragment

internal class ProfileObserver(
    private val fragment: SettingsEditProfileNameFragment,
) : Observer<Profile?> {
    override fun onChanged(profile: Profile?) {
        // A null profile leaves both name fields unchanged rather than clearing them.
        profile?.let {
            with(fragment) {
                binding.firstName.setText(it.firstName)
                binding.lastName.setText(it.lastName)
            }
        }
    }
}
