/*
 * Lists the user's saved events. onViewCreated builds the event adapter with callbacks that open
 * an event's detail sheet, pass an event to the shared event view model's onEventClick, and ask
 * this view model for the next page. It then attaches a SavedEventsObserver to each of five
 * LiveData, each given its own integer. Finally it starts the first load through the same
 * CallbackDispatcher that pull-to-refresh calls.
 */
package nu.veldezo.event_core.feature.saved_events

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FragmentSavedEventsBinding
import app.dispatch.CallbackDispatcher
import app.eventlist.EventAdapter
import app.navigation.EventDetailBottomSheetDirections
import app.navigation.navigateSafely
import app.savedevents.SavedEventsObserver
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import nu.veldezo.event_core.feature.base.EventBaseFragment
import savedevents.SavedEventsViewModel

/** The events the user saved; pulling down loads them again. */
class SavedEventsFragment : EventBaseFragment<SavedEventsViewModel, FragmentSavedEventsBinding>(
    R.layout.fragment_saved_events,
    SavedEventsViewModel::class
) {
    /**
     * Assigned in onViewCreated; reading it before the first view exists throws
     * UninitializedPropertyAccessException.
     */
    lateinit var eventsAdapter: EventAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val refresh = CallbackDispatcher(this)
        binding.swipeRefresh.setOnRefreshListener(refresh)
        eventsAdapter = EventAdapter(
            false,
            { navController.navigateSafely(EventDetailBottomSheetDirections(it.id)) },
            { eventViewModel.onEventClick(requireContext(), it) },
            { viewModel.loadNextPage() }
        )
        view.findViewById<RecyclerView>(R.id.recyclerView).adapter = eventsAdapter
        // Pushes Unit into findEvents, which the SavedEventsObserver registered below for
        // findEvents receives.
        binding.emptyState.findViewById<View>(R.id.button).setOnClickListener { viewModel.findEvents.value = Unit }
        eventViewModel.selectedEvent.observe(viewLifecycleOwner, SavedEventsObserver(this, 0))
        viewModel.isWorking.observe(viewLifecycleOwner, SavedEventsObserver(this, 1))
        viewModel.findEvents.observe(viewLifecycleOwner, SavedEventsObserver(this, 2))
        viewModel.savedCount.observe(viewLifecycleOwner, SavedEventsObserver(this, 3))
        viewModel.events.observe(viewLifecycleOwner, SavedEventsObserver(this, 4))
        refresh.onRefresh()
    }

    companion object {
        const val NO_INDEX = -1
    }
}
