/*
 * Wraps the editProfile graph's store and the fragment into a Koin ViewModelOwner; the email
 * fragment uses this copy from its own package.
 */
package nu.veldezo.event_core.feature.settings.editprofile.email

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ViewModelOwner

class ViewModelStoreFactory(
    private val storeOwner: ViewModelStoreOwner,
    private val fragment: Fragment
) : () -> ViewModelOwner {
    override fun invoke(): ViewModelOwner {
        return ViewModelOwner(storeOwner.viewModelStore, fragment)
    }

}
