/*
 * Shows the event's shortcuts as a two-column grid in a full-screen fragment. onViewCreated logs a
 * view event, builds the adapter around an item listener bound to this fragment, attaches the
 * grid, a scroll listener and the adapter to the recycler view, and then observes the shortcut
 * list and the empty state with observers tied to the view lifecycle.
 */
package nu.veldezo.event_core.feature.shortcut

import android.os.Bundle
import android.view.View
import app.analytics.AnalyticsRequest
import app.analytics.AnalyticsEvent
import androidx.recyclerview.widget.GridLayoutManager
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import app.databinding.FragmentShortcutListBinding
import nu.veldezo.event_core.feature.base.EventBaseFragment
import shortcut.ShortcutAdapter
import shortcut.ShortcutItemListener
import shortcut.ShortcutListObserver
import shortcut.ShortcutListViewModel
import shortcut.ShortcutScrollListener

class ShortcutListFragment : EventBaseFragment<ShortcutListViewModel, FragmentShortcutListBinding>(
    R.layout.fragment_shortcut_list,
    ShortcutListViewModel::class
) {

    /**
     * Assigned in onViewCreated before the observers attach; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: ShortcutAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.analytics.tracker.track(AnalyticsRequest("shortcuts_view", AnalyticsEvent.EventIdEvent()))

        adapter = ShortcutAdapter(ShortcutItemListener(this))

        // Span count 2 puts two shortcuts on each row.
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.recyclerView.addOnScrollListener(ShortcutScrollListener(this))
        binding.recyclerView.adapter = adapter

        // The index selects which handler of the observer runs
        viewModel.shortcuts.observe(viewLifecycleOwner, ShortcutListObserver(this, 0))

        viewModel.emptyState.observe(viewLifecycleOwner, ShortcutListObserver(this, 1))
    }
}
