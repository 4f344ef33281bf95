/*
 * Shows an event search screen: each edit of the search field is written to the view model's
 * query, and results, loading state and the back action come back through observers bound to the
 * view lifecycle. The view model and binding come from the generic base fragment. Listeners, the
 * adapter and the observers are wired in onViewCreated and released in onDestroyView, so the
 * adapter reference exists only while a view does. Every observer is a SearchEventsObserver told
 * apart by an integer index.
 */
package nu.veldezo.event_core.feature.events_search

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.widget.doAfterTextChanged
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import app.databinding.FragmentSearchEventsBinding
import app.eventlist.EventAdapter
import ext.observeBoolean
import ext.observeEvent
import nu.veldezo.event_core.feature.base.EventBaseFragment
import app.observers.EventClickHandler
import app.observers.EventSelectedHandler
import app.observers.LoadNextPageHandler
import app.observers.ScrollToTopListener
import app.observers.SearchEventsObserver
import app.observers.SearchEventsViewModel

class SearchEventsFragment :
    EventBaseFragment<SearchEventsViewModel, FragmentSearchEventsBinding>(
        R.layout.fragment_search_events,
        SearchEventsViewModel::class
    ) {

    /**
     * Null outside the view's lifetime: set in onViewCreated and cleared in onDestroyView.
     */
    var searchAdapter: EventAdapter? = null

    override fun onDestroyView() {
        // Detaching the adapter first stops the list from keeping an adapter built with handlers
        // that were given this fragment. The super call runs after the binding has been used.
        binding.eventList.adapter = null
        searchAdapter = null

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Back only sets Unit on the same events value that is observed below, so the press is
        // acted on by the observer with index 1.
        binding.back.setOnClickListener { viewModel.events.value = Unit }
        // Every change replaces the query, and a null Editable gives a null query.
        binding.searchInput.doAfterTextChanged { viewModel.query.value = it?.toString() }
        binding.searchInput.requestFocus()
        val manager =
            requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Focus is requested first so the keyboard forced open here types straight into the search
        // field.
        manager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)

        // Adapter
        searchAdapter = EventAdapter(
            true,
            EventSelectedHandler(this),
            EventClickHandler(this),
            LoadNextPageHandler(this)
        )

        // List
        binding.eventList.apply {
            setOnScrollChangeListener(ScrollToTopListener(this@SearchEventsFragment))
            adapter = searchAdapter
        }

        // Register observers
        // ------------------

        eventViewModel.selectedEvent.observeEvent(viewLifecycleOwner, SearchEventsObserver(this, 0))

        // Observing with viewLifecycleOwner ends each subscription when the view is destroyed, so
        // a recreated view does not get duplicate callbacks.
        viewModel.events.observe(viewLifecycleOwner, SearchEventsObserver(this, 1))
        viewModel.loadingState.observeBoolean(
            viewLifecycleOwner,
            SearchEventsObserver(this, 2)
        )
        viewModel.publicResults.observe(viewLifecycleOwner, SearchEventsObserver(this, 3))
    }
}
