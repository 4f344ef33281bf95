/*
 * Shows the global profile: a category list of events from the shared ProfileViewModel, where
 * tapping a row opens that event's detail sheet and its menu selects the event. onViewCreated
 * starts the load first, then registers one observer for the profile data and three indexed
 * GlobalFragmentObserver instances for the selected event, the loading state and the global
 * events.
 */
package nu.veldezo.event_core.feature.profile

import android.os.Bundle
import android.view.View
import com.google.android.material.appbar.AppBarLayout
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import app.databinding.FragmentProfileGlobalBinding
import androidx.lifecycle.viewModelScope
import app.eventlist.CategoryListAdapter
import app.navigation.EventDetailBottomSheetDirections
import app.navigation.navigateSafely
import app.profile.RefreshDataGlobalCoroutine
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.feature.base.EventBaseFragment
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.koin.viewModel
import app.profile.GlobalFragmentObserver
import app.profile.GlobalProfileObserver
import app.profile.ProfileViewModel

class GlobalProfileFragment :
    EventBaseFragment<ProfileViewModel, FragmentProfileGlobalBinding>(
        R.layout.fragment_profile_global,
        ProfileViewModel::class
    ), AppBarLayout.OnOffsetChangedListener {

    // Shared with the parent fragment
    override val viewModel: ProfileViewModel by getKoin().viewModel(
        owner = { ViewModelOwner.from(requireParentFragment(), requireParentFragment()) }
    )

    val adapter = CategoryListAdapter(
        contentClickAction = { event: Event ->
            // Navigate to event
            navController.navigateSafely(
                EventDetailBottomSheetDirections(event.id)
            )
        },
        menuClickAction = {
            eventViewModel.selectEvent(requireContext(), it)
        },
        null
    )

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        // Load global data
        viewModel.load()

        // Observe view model data
        viewModel.data.observe(viewLifecycleOwner, GlobalProfileObserver(this))

        // Observe selected event
        eventViewModel.selectedEvent.observe(viewLifecycleOwner, GlobalFragmentObserver(this, 0))
        viewModel.isLoading.observe(viewLifecycleOwner, GlobalFragmentObserver(this, 1))
        viewModel.globalEvents.observe(viewLifecycleOwner, GlobalFragmentObserver(this, 2))
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // Enable only while the app bar is fully expanded
        binding.swipeRefresh.isEnabled = verticalOffset >= 0
    }

    fun onRefresh() {
        // Runs in the view model's scope, so the refresh keeps going if the view is destroyed
        // meanwhile.
        viewModel.viewModelScope.launch(block = RefreshDataGlobalCoroutine(viewModel, null))
    }

    companion object {
        const val INITIAL_POSITION = 0
    }

}
