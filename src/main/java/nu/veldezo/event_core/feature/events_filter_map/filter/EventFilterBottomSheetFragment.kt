/*
 * Shows the event filter list in a bottom sheet dialog that opens fully expanded. The adapter is
 * built from the injected config's sports, showing the sport filter unless the config hides it,
 * and its item callbacks go to FilterItemHandler. The view model's single event, filters and clear
 * and reset button streams go to FilterObserver with indices 0 to 3, all bound to the view
 * lifecycle.
 */
package nu.veldezo.event_core.feature.events_filter_map.filter

import android.app.Dialog
import android.os.Bundle
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import config.AppConfig
import app.databinding.FragmentEventFilterBinding
import ext.observeBoolean
import app.ui.handlers.EventFilterAdapter
import app.ui.handlers.EventFilterViewModel
import app.ui.handlers.FilterItemHandler
import app.ui.handlers.FilterObserver
import nu.veldezo.event_core.feature.base.EventBaseBottomSheetFragment
import org.koin.android.ext.android.inject

class EventFilterBottomSheetFragment : EventBaseBottomSheetFragment<EventFilterViewModel, FragmentEventFilterBinding>(
        R.layout.fragment_event_filter,
        EventFilterViewModel::class
) {
    private val appConfig: AppConfig by inject()

    /**
     * Set in onViewCreated, so reading it earlier throws.
     */
    lateinit var adapter: EventFilterAdapter

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Expand and disable collapsed state
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        // skipCollapsed makes a downward drag from expanded hide the dialog instead of stopping at
        // a collapsed height.
        dialog.behavior.skipCollapsed = true

        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Stops layout changes in the container from also animating its parent views.
        binding.filterContainer.layoutTransition.setAnimateParentHierarchy(false)

        adapter = EventFilterAdapter(childFragmentManager, appConfig.sports, !appConfig.hideSportFilter, FilterItemHandler(this)).also {
            binding.list.adapter = it
        }

        viewModel.singleEvent.observe(viewLifecycleOwner, FilterObserver(this, 0))

        viewModel.filters.observe(viewLifecycleOwner, FilterObserver(this, 1))

        viewModel.showClearButton.observeBoolean(viewLifecycleOwner, FilterObserver(this, 2))
        viewModel.showResetButton.observeBoolean(viewLifecycleOwner, FilterObserver(this, 3))
    }
}
