/*
 * Loads each non-null avatar URL it observes into the setup fragment's image view with Coil; null
 * leaves the current image.
 */
package app.profile.setup

import androidx.lifecycle.Observer
import coil.load
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupImageFragment

class AvatarImageObserver(
    private val fragment: ProfileSetupImageFragment
) : Observer<String?> {
    override fun onChanged(url: String?) {
        url?.run {
            fragment.binding.image.load(this)
        }
    }
}
