/*
 * Shows the password editing screen of the edit-profile flow, using the same
 * SettingsEditProfileViewModel instance as its sibling screens through the editProfile back stack
 * entry. When the view is created, it subscribes SettingsPasswordObserver instances numbered 0 and
 * 1 to the view model's name and loading streams. Unlike the name and role screens, it does not
 * observe the event profile.
 */
package nu.veldezo.event_core.feature.settings.editprofile.password

import android.os.Bundle
import android.view.View
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import app.databinding.FragmentSettingsEditProfilePasswordBinding
import app.settings.editprofile.SettingsEditProfileViewModel
import ext.observeWith
import androidx.navigation.fragment.findNavController
import nu.veldezo.event_core.feature.base.EventBaseFragment
import org.koin.androidx.viewmodel.ViewModelOwner
import app.settings.password.SettingsPasswordObserver
import viewmodel.getViewModel

class SettingsEditProfilePasswordFragment :
    EventBaseFragment<SettingsEditProfileViewModel, FragmentSettingsEditProfilePasswordBinding>(
        R.layout.fragment_settings_edit_profile_password,
        SettingsEditProfileViewModel::class
    ) {

    // Scoped to the view model store of the editProfile back stack entry
    override val viewModel: SettingsEditProfileViewModel by lazy {
        // This lookup runs only on the first access of viewModel, and it throws if editProfile is
        // missing from the back stack at that time.
        val storeOwner = findNavController().getBackStackEntry(R.id.editProfile)
        getViewModel(
            null,
            owner = { ViewModelOwner(storeOwner.viewModelStore, this) },
            clazz = SettingsEditProfileViewModel::class,
            parameters = null
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Both subscriptions are tied to viewLifecycleOwner, so they stop when the view is
        // destroyed, not when the fragment is destroyed.
        viewModel.nameLive.observe(viewLifecycleOwner, SettingsPasswordObserver(this, 0))
        viewModel.loadingLive.observeWith(viewLifecycleOwner, SettingsPasswordObserver(this, 1))
    }
}
