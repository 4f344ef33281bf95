/*
 * Shows the profile name editing screen, using the same SettingsEditProfileViewModel instance as
 * the other edit-profile screens through the editProfile navigation entry. Once the view exists,
 * name and loading updates from that view model and profile updates from eventViewModel are passed
 * to observer objects bound to this fragment.
 */
package nu.veldezo.event_core.feature.settings.editprofile.name

import android.os.Bundle
import android.view.View
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import app.databinding.FragmentSettingsEditProfileNameBinding
import app.settings.editprofile.SettingsEditProfileViewModel
import ext.observeWith
import androidx.navigation.fragment.findNavController
import nu.veldezo.event_core.feature.base.EventBaseFragment
import org.koin.androidx.viewmodel.ViewModelOwner
import app.settings.ProfileObserver
import app.settings.SettingsEditProfileNameObserver
import viewmodel.getViewModel

class SettingsEditProfileNameFragment :
    EventBaseFragment<SettingsEditProfileViewModel, FragmentSettingsEditProfileNameBinding>(
        R.layout.fragment_settings_edit_profile_name,
        SettingsEditProfileViewModel::class
    ) {

    // Scoped to the view model store of the editProfile back stack entry
    override val viewModel: SettingsEditProfileViewModel by lazy {
        // The lazy delegate delays this lookup until viewModel is first read, and
        // getBackStackEntry throws IllegalArgumentException if editProfile is not on the back
        // stack at that moment.
        val storeOwner = findNavController().getBackStackEntry(R.id.editProfile)
        getViewModel(
            null,
            owner = { ViewModelOwner(storeOwner.viewModelStore, this) },
            clazz = SettingsEditProfileViewModel::class,
            parameters = null
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The same observer class is built with 0 for nameLive and 1 for loadingLive, so that
        // number is what separates the two subscriptions.
        viewModel.nameLive.observe(viewLifecycleOwner, SettingsEditProfileNameObserver(this, 0))
        viewModel.loadingLive.observeWith(
            viewLifecycleOwner,
            SettingsEditProfileNameObserver(this, 1)
        )

        // The profile comes from eventViewModel, not from the shared edit view model.
        eventViewModel.profile.observe(viewLifecycleOwner, ProfileObserver(this))
    }
}
