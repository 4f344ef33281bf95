package nu.veldezo.event_core.feature.profile

import analytics.AnalyticsParam
import android.os.Bundle
import android.view.View
import androidx.fragment.app.m0_2
import com.google.android.material.appbar.AppBarLayout
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import app.databinding.FragmentProfileEventBinding
import navigation.navigateSafely
import nu.veldezo.event_core.data.model.ListUpdate
import nu.veldezo.event_core.feature.base.EventBaseFragment
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.viewModel
import participants.navigateToParticipant
import app.profile.EventProfileObserver
import app.profile.FragmentObserver
import app.profile.ProfileViewModel
import nu.veldezo.event_core.feature.profile.ItemClickHandler

class EventProfileFragment :
    EventBaseFragment<ProfileViewModel, FragmentProfileEventBinding>(
        R.layout.fragment_profile_event,
        ProfileViewModel::class
    ), AppBarLayout.OnOffsetChangedListener {

    // Shared with the parent fragment
    override val viewModel: ProfileViewModel by viewModel(
        owner = { ViewModelOwner.from(requireParentFragment(), requireParentFragment()) }
    )

    /**
     * Built at construction; the lambdas reach viewModel and navController only when a click
     * fires, after the view exists.
     */
    private val adapter = ItemClickHandler(
        itemClickAction = { item: Any ->
            viewModel.analytics.tracker.log(m0_2("profile_click_activity", AnalyticsParam.EventId()))

            when (item) {
                is ListUpdate.ParticipantStarted -> {
                    // Started and finished participants both open the participant detail; other
                    // item types are only logged.
                    navController.navigateSafely(item.participant.detailDirections())
                }

                is ListUpdate.ParticipantFinished -> {
                    navController.navigateSafely(item.participant.detailDirections())
                }
            }
        },
        participantStartedAction = {
            navigateToParticipant(it.participant.id, it.participant.raceId, navController)
        },
        null,
        null
    )

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        // Observe view model data
        viewModel.data.observe(viewLifecycleOwner, EventProfileObserver(this))

        // Observe view state
        viewModel.isLoading.observe(viewLifecycleOwner, FragmentObserver(this, 0))
        // Both loading flags go through FragmentObserver, told apart only by the index.
        viewModel.isLoadingMore.observe(viewLifecycleOwner, FragmentObserver(this, 1))
    }

    override fun onDestroyView() {
        // Removed before super so the binding is still reachable.
        binding.appBar.removeOnOffsetChangedListener(this)
        super.onDestroyView()
    }

    /**
     * verticalOffset is 0 when fully expanded and negative while collapsing, e.g. -120 after
     * scrolling 120 px, so pull-to-refresh only works at the top.
     */
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // Enable only while the app bar is fully expanded
        binding.swipeRefresh.isEnabled = verticalOffset >= 0
    }

    companion object {
        const val INITIAL_POSITION = 0
    }

}
