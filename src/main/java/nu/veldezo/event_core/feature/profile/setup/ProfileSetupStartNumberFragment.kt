/*
 * Shows the start number page of profile setup. Seven LiveData sources of its view model are
 * connected to StartNumberObserver instances with indices 0 to 6, offset from DEFAULT_PAGE_INDEX:
 * number, error, navigation, loading, busy, valid and enabled. The page title is numbered from the
 * page arguments.
 */
package nu.veldezo.event_core.feature.profile.setup

import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import app.databinding.FragmentProfileSetupStartNumberBinding
import ext.observeBoolean
import ext.observeEvent
import nu.veldezo.event_core.feature.base.EventBaseFragment
import app.profile.setup.ProfileSetupViewModel
import profilesetup.StartNumberObserver
import app.profile2.ProfileStartNumberViewModel
import util.navGraphViewModel

class ProfileSetupStartNumberFragment : EventBaseFragment<ProfileStartNumberViewModel, FragmentProfileSetupStartNumberBinding>(
    R.layout.fragment_profile_setup_start_number, ProfileStartNumberViewModel::class
) {

    private val profileViewModel: ProfileSetupViewModel by navGraphViewModel(ProfileSetupViewModel::class, R.id.profileSetup)

    private lateinit var shakeAnimation: Animation

    /**
     * Number of this page, based on [arguments].
     */
    private val pageNumber: Int by lazy { arguments?.getInt("extra_page_number") ?: -1 }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Loaded when the view is created and kept in a lateinit field, so any use before
        // onViewCreated throws UninitializedPropertyAccessException.
        shakeAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.shake)

        // Page 4 gives "4. " followed by the start number title. pageNumber is 0 when the
        // arguments lack the key and -1 only when there are no arguments.
        binding.title.text = String.format("%d. %s", pageNumber, getString(R.string.profile_setup_start_number_title))

        // numberLive is read through observeEvent, while the remaining sources use observe or
        // observeBoolean.
        viewModel.numberLive.observeEvent(viewLifecycleOwner, StartNumberObserver(this, DEFAULT_PAGE_INDEX))
        viewModel.errorLive.observe(viewLifecycleOwner, StartNumberObserver(this, DEFAULT_PAGE_INDEX + 1))
        viewModel.navigationLive.observe(viewLifecycleOwner, StartNumberObserver(this, DEFAULT_PAGE_INDEX + 2))
        viewModel.loadingLive.observe(viewLifecycleOwner, StartNumberObserver(this, DEFAULT_PAGE_INDEX + 3))
        viewModel.isBusy.observeBoolean(viewLifecycleOwner, StartNumberObserver(this, DEFAULT_PAGE_INDEX + 4))
        viewModel.isValid.observeBoolean(viewLifecycleOwner, StartNumberObserver(this, DEFAULT_PAGE_INDEX + 5))
        viewModel.isEnabled.observeBoolean(viewLifecycleOwner, StartNumberObserver(this, DEFAULT_PAGE_INDEX + 6))
    }

    companion object {
        /**
         * Base for the seven observer indices above, so changing it shifts all of them together.
         */
        const val DEFAULT_PAGE_INDEX = 0
    }
}
