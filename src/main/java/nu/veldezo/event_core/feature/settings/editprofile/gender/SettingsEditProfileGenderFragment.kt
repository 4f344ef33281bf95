/*
 * Edits the gender field of the shared edit profile view model. Clicks on the field go to the
 * shared click listener. Four streams are observed with the view's lifecycle: result, gender and
 * loading from the view model, plus the event profile.
 */
package nu.veldezo.event_core.feature.settings.editprofile.gender

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import app.databinding.FragmentSettingsEditProfileGenderBinding2
import app.settings.editprofile.SettingsEditProfileViewModel
import gender.GenderLiveObserver
import app.profile.gender.GenderObserver
import listener.EditProfileClickListener
import nu.veldezo.event_core.feature.base.EventBaseFragment
import nu.veldezo.shared.data.model.Gender
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.koin.getViewModel

class SettingsEditProfileGenderFragment :
    EventBaseFragment<SettingsEditProfileViewModel, FragmentSettingsEditProfileGenderBinding2>(
        R.layout.fragment_settings_edit_profile_gender,
        SettingsEditProfileViewModel::class
    ) {

    // Shared with the other screens of the edit profile navigation graph
    override val viewModel: SettingsEditProfileViewModel by lazy {
        val storeOwner = findNavController().getViewModelStoreOwner(R.id.editProfile)
        // Resolved through the Koin instance directly, using the same graph-scoped store as the
        // other edit profile screens.
        getKoin().getViewModel(owner = ViewModelStoreFactory(storeOwner, this), clazz = SettingsEditProfileViewModel::class)
    }
    /**
     * Every Gender constant in declaration order except the last one.
     */
    val items = Gender.values().dropLast(1)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.gender.setOnClickListener(EditProfileClickListener(this))

        // One observer class is built with 0, 1 and 2 for result, gender and loading.
        viewModel.resultLive.observe(viewLifecycleOwner, GenderLiveObserver(this, 0))

        viewModel.genderLive.observe(viewLifecycleOwner, GenderLiveObserver(this, 1))
        viewModel.loadingLive.observe(viewLifecycleOwner, GenderLiveObserver(this, 2))

        eventViewModel.profile.observe(viewLifecycleOwner, GenderObserver(this))
    }
}
