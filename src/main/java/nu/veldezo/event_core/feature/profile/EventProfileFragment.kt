/*
 * Shows the profile of the selected event's participant: an activity list fed by the shared
 * ProfileViewModel, with swipe-to-refresh that works only when the app bar is expanded.
 * onViewCreated wires the LiveData observers and the app-bar listener, and onDestroyView removes
 * that listener again. Refreshing starts a coroutine in the view model's scope, so it keeps
 * running after the view is gone.
 */
package nu.veldezo.event_core.feature.profile

import android.os.Bundle
import android.view.View
import app.analytics.AnalyticsRequest
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsEvent
import app.eventmain.NavigationIdsHelper
import com.google.android.material.appbar.AppBarLayout
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import app.databinding.FragmentProfileEventBinding
import app.navigation.navigateSafely
import app.timeline.UpdatesAdapter
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.ListUpdate
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.feature.base.EventBaseFragment
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.koin.viewModel
import app.profile.EventProfileObserver
import app.profile.FragmentObserver
import app.profile.ProfileViewModel
import app.profile.RefreshDataEventCoroutine

class EventProfileFragment :
    EventBaseFragment<ProfileViewModel, FragmentProfileEventBinding>(
        R.layout.fragment_profile_event,
        ProfileViewModel::class
    ), AppBarLayout.OnOffsetChangedListener {

    // Shared with the parent fragment
    override val viewModel: ProfileViewModel by getKoin().viewModel(
        owner = { ViewModelOwner.from(requireParentFragment(), requireParentFragment()) }
    )

    @JvmField
    val adapter = UpdatesAdapter(
        onClick = { item: Any ->
            viewModel.analytics.tracker.track(AnalyticsRequest("profile_click_activity", AnalyticsEvent.EventIdEvent()))

            when (item) {
                is ListUpdate.ParticipantStarted -> {
                    navController.navigateSafely(item.participant.destination)
                }

                is ListUpdate.ParticipantFinished -> {
                    navController.navigateSafely(item.participant.destination)
                }
            }
        },
        onLiveTracking = {
            val participant = (it as ListUpdate.ParticipantStarted).participant
            NavigationIdsHelper.navigateWithIds(participant.id, participant.race_id, navController)
        },
        loadNextPage = {}
    )

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        // Observe view model data
        viewModel.data.observe(viewLifecycleOwner, EventProfileObserver(this))

        // Observe view state
        viewModel.isLoading.observe(viewLifecycleOwner, FragmentObserver(this, 0))
        // The activity list goes through FragmentObserver too, told apart by the index.
        viewModel.participants.observe(viewLifecycleOwner, FragmentObserver(this, 1))

        binding.appBar.addOnOffsetChangedListener(this)
    }

    fun onRefresh(profile: Profile) {
        // The race state passed on is null when the profile has no participant or that participant
        // has no race.
        viewModel.viewModelScope.launch(block = RefreshDataEventCoroutine(viewModel, profile.participant?.race?.state, null))
    }

    override fun onDestroyView() {
        // Pairs with the registration in onViewCreated, so a recreated view does not leave a
        // listener on the old app bar.
        binding.appBar.removeOnOffsetChangedListener(this)
        super.onDestroyView()
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // Enable only while the app bar is fully expanded
        binding.swipeRefresh.isEnabled = verticalOffset >= 0
    }

    companion object {
        const val INITIAL_POSITION = 0
    }

}
