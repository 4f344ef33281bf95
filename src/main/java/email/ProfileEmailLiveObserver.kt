/*
 * Observes one of two flags for the email edit screen. The working flag shows or hides the loader,
 * and a true saved flag navigates up.
 */
package email

import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import nu.veldezo.event_core.feature.settings.editprofile.email.SettingsEditProfileEmailFragment

/** Kind 0 takes the working flag, any other the saved flag. */
class ProfileEmailLiveObserver<T>(private val fragment: SettingsEditProfileEmailFragment, private val kind: Int) : Observer<T> {
    override fun onChanged(value: T) {
        // A null or false value hides the loader.
        if (kind == 0) fragment.binding.loader.isVisible = value == true
        else if (value == true) fragment.navController.navigateUp()
    }
}
