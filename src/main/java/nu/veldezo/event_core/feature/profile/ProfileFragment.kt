/*
 * Hosts the profile screen: it colours the indicator from the selected event and routes each
 * ProfileViewModel stream to one ProfileFragmentObserver class, with each instance told apart by
 * an index. Two activity-result launchers share ProfileResultCallback the same way, index 0 for
 * the profile result and 1 for the event result.
 */
package nu.veldezo.event_core.feature.profile

import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.graphics.toColorInt
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import app.databinding.FragmentProfileBinding
import app.event.EventHolder
import ext.observeBoolean
import ext.observeEvent
import nu.veldezo.event_core.feature.base.EventBaseFragment
import app.profile.ProfileFragmentObserver
import app.profile.ProfileResultCallback
import app.profile.ProfileViewModel

class ProfileFragment :
    EventBaseFragment<ProfileViewModel, FragmentProfileBinding>(
        R.layout.fragment_profile,
        ProfileViewModel::class
    ) {

    @JvmField
    val profileResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ProfileResultCallback(this, 0))

    @JvmField
    val eventResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ProfileResultCallback(this, 1))

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        // Same fallback as the anonymous tour: the app primary colour when there is no selected
        // event or no primary colour.
        binding.indicatorColor.setIndicatorColor(
            EventHolder.selectedEvent?.primaryColor?.toColorInt()
                ?: ContextCompat.getColor(EventHolder.context, R.color.colorPrimary)
        )

        viewModel.isGlobalProfile.observeEvent(viewLifecycleOwner, ProfileFragmentObserver(this, 0))

        // Observe view model data
        viewModel.data.observe(viewLifecycleOwner, ProfileFragmentObserver(this, 2))

        // Observe view state
        viewModel.isAuthenticated.observeBoolean(viewLifecycleOwner, ProfileFragmentObserver(this, 3))
        viewModel.isSelf.observeBoolean(viewLifecycleOwner, ProfileFragmentObserver(this, 4))
        viewModel.isParticipant.observeBoolean(viewLifecycleOwner, ProfileFragmentObserver(this, 5))
        viewModel.isSupporter.observeBoolean(viewLifecycleOwner, ProfileFragmentObserver(this, 6))
        viewModel.isVolunteer.observeBoolean(viewLifecycleOwner, ProfileFragmentObserver(this, 7))
        viewModel.noProfiles.observeBoolean(viewLifecycleOwner, ProfileFragmentObserver(this, 8))
        viewModel.canRefresh.observeBoolean(viewLifecycleOwner, ProfileFragmentObserver(this, 9))
        viewModel.canShowFilter.observeBoolean(viewLifecycleOwner, ProfileFragmentObserver(this, 10))
        // Index 1 belongs to hasFilter and 2 to data; the numbers do not follow registration
        // order, so keep each index tied to its stream when editing.
        viewModel.hasFilter.observeBoolean(viewLifecycleOwner, ProfileFragmentObserver(this, 1))
    }

    companion object {
        const val INITIAL_POSITION = 0
    }
}
