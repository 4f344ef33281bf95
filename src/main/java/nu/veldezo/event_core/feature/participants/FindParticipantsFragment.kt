/*
 * Shows a race's participants for the selected event, with a race filter row above the list and
 * pull-to-refresh around it. onViewCreated logs a view event and builds both adapters, whose
 * action objects carry this fragment. It then binds each view model stream to a
 * FindParticipantsObserver that is told by an integer which stream it serves. onDestroyView takes
 * this wiring apart, and the next onViewCreated builds it again from scratch.
 */
package nu.veldezo.event_core.feature.participants

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import app.analytics.AnalyticsRequest
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import app.databinding.FragmentFindParticipantsBinding
import app.dispatch.CallbackDispatcher
import app.event.EventHolder
import ext.observeBoolean
import ext.observeEvent
import nu.veldezo.event_core.feature.base.EventBaseFragment
import app.observers.ScrollToTopListener
import participants.FilterAdapter
import app.participants.FindParticipantsObserver
import app.participants.FindParticipantsViewModel
import app.participants.LoadNextPageAction
import app.participants.OpenSettingsAction
import app.participants.ParticipantSelectedAction
import participants.ParticipantsAdapter
import app.participants.RaceSelectedAction
import app.analytics.AnalyticsEvent

class FindParticipantsFragment :
    EventBaseFragment<FindParticipantsViewModel, FragmentFindParticipantsBinding>(
        R.layout.fragment_find_participants,
        FindParticipantsViewModel::class
    ) {

    /**
     * Both adapters exist only between onViewCreated and onDestroyView and are null at any other
     * time, so any code that uses them must allow for null.
     */
    var participantsAdapter: ParticipantsAdapter? = null
    var filterAdapter: FilterAdapter? = null

    /**
     * Detaches the scroll listener and both adapters from the recycler views, then drops the
     * fragment's own references, all before the base class handles the view's destruction. The
     * fragment can outlive its view on the back stack, and clearing the fields keeps it from
     * holding adapters that were built for a view that is gone.
     */
    override fun onDestroyView() {
        binding.participantsRecyclerView.run {
            setOnScrollChangeListener(null)
            adapter = null
        }

        binding.filterRecyclerView.adapter = null

        participantsAdapter = null
        filterAdapter = null

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This runs on each view creation, so returning from the back stack logs another
        // find_participants_view request.
        viewModel.analytics.tracker.track(
            AnalyticsRequest("find_participants_view", AnalyticsEvent.EventIdEvent())
        )

        with(binding) {
            // The event's own primary color, or the app's primary color when the event has none
            swipeRefreshLayout.setColorSchemeColors(
                EventHolder.selectedEvent?.primaryColor?.let { Color.parseColor(it) }
                    ?: ContextCompat.getColor(EventHolder.context, R.color.colorPrimary)
            )
            swipeRefreshLayout.setOnRefreshListener(CallbackDispatcher(this@FindParticipantsFragment))

            filterAdapter = FilterAdapter(RaceSelectedAction(this@FindParticipantsFragment))
            filterRecyclerView.adapter = filterAdapter

            participantsAdapter = ParticipantsAdapter(
                showSettingsUi = true,
                participantSelectedAction = ParticipantSelectedAction(this@FindParticipantsFragment),
                openSettingsAction = OpenSettingsAction(this@FindParticipantsFragment),
                loadNextPageAction = LoadNextPageAction(this@FindParticipantsFragment)
            )

            participantsRecyclerView.setOnScrollChangeListener(ScrollToTopListener(this@FindParticipantsFragment))
            participantsRecyclerView.adapter = participantsAdapter
        }

        viewModel.apply {
            // Each stream gets its own observer bound to viewLifecycleOwner, so registrations end
            // with the view and do not pile up when the view is created again. The number selects
            // the handling, and the loading and refresh streams share 1.
            errors.observe(viewLifecycleOwner, FindParticipantsObserver(this@FindParticipantsFragment, 0))
            raceIdSource.observe(viewLifecycleOwner, FindParticipantsObserver(this@FindParticipantsFragment, 4))
            loadingStateData.observeBoolean(viewLifecycleOwner, FindParticipantsObserver(this@FindParticipantsFragment, 1))
            refreshStateData.observeBoolean(viewLifecycleOwner, FindParticipantsObserver(this@FindParticipantsFragment, 1))
            races.observe(viewLifecycleOwner, FindParticipantsObserver(this@FindParticipantsFragment, 5))
            raceIdDebounced.observe(viewLifecycleOwner, FindParticipantsObserver(this@FindParticipantsFragment, 3))
            participants.observe(viewLifecycleOwner, FindParticipantsObserver(this@FindParticipantsFragment, 6))
        }

        eventViewModel.raceChanged.observe(viewLifecycleOwner, FindParticipantsObserver(this@FindParticipantsFragment, 7))

        eventViewModel.participant.observeEvent(viewLifecycleOwner, FindParticipantsObserver(this@FindParticipantsFragment, 8))
    }

    companion object {
        const val INITIAL_PAGE = 0
    }
}
