/*
 * Reacts to each non-null profile by pushing its avatar URL into the fragment's view model and
 * showing the initials only when the profile has no avatar.
 */
package app.profile.setup

import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupImageFragment

class ProfileObserver(
    private val fragment: ProfileSetupImageFragment
) : Observer<Profile?> {
    override fun onChanged(profile: Profile?) {
        profile?.run {
            with(fragment.viewModel) {
                imageUrl.value = profile.avatarUrl
            }
            fragment.binding.initials.text = initials()

            fragment.binding.initials.isVisible = avatarUrl == null
        }
    }
}
