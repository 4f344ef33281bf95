/*
 * Shows the email part of the edit profile flow by observing state only. It watches the shared
 * view model's result and loading streams and the event profile, each tied to the view's lifecycle
 * so the observers stop when the view is destroyed.
 */
package nu.veldezo.event_core.feature.settings.editprofile.email

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import app.databinding.FragmentSettingsEditProfileEmailBinding2
import app.settings.editprofile.SettingsEditProfileViewModel
import email.ProfileEmailLiveObserver
import app.ui.profile.ProfileEmailObserver
import ext.observe
import nu.veldezo.event_core.feature.base.EventBaseFragment
import viewmodel.getViewModel

class SettingsEditProfileEmailFragment :
    EventBaseFragment<SettingsEditProfileViewModel, FragmentSettingsEditProfileEmailBinding2>(
        R.layout.fragment_settings_edit_profile_email,
        SettingsEditProfileViewModel::class
    ) {

    // Shared with the other screens of the edit profile navigation graph
    override val viewModel: SettingsEditProfileViewModel by lazy {
        // The store belongs to the editProfile graph, so this fragment shares the view model with
        // any other screen that resolves it from the same graph.
        val storeOwner = findNavController().getViewModelStoreOwner(R.id.editProfile)
        getViewModel(owner = ViewModelStoreFactory(storeOwner, this), clazz = SettingsEditProfileViewModel::class)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // One observer class handles both streams, told apart by 0 and 1.
        viewModel.resultLive.observe(viewLifecycleOwner, ProfileEmailLiveObserver(this, 0))
        observe(viewModel.loadingLive, viewLifecycleOwner, ProfileEmailLiveObserver(this, 1))

        eventViewModel.profile.observe(viewLifecycleOwner, ProfileEmailObserver(this))
    }
}
