/*
 * Shows one shortcut in a bottom sheet dialog that opens fully expanded, built on the shared base
 * fragment from this layout and view model class. In onCreate the shortcut id from the navigation
 * arguments is pushed into the view model, before any view exists. onViewCreated then logs a view
 * event for the same id and hooks the shortcut, enabled and saving streams to listener instances
 * bound to this fragment, each tied to the view lifecycle.
 */
package nu.veldezo.event_core.feature.shortcut

import android.app.Dialog
import android.os.Bundle
import android.view.View
import app.analytics.AnalyticsRequest
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import app.analytics.AnalyticsEvent
import app.databinding.FragmentShortcutDetailBottomSheetBinding
import ext.observeBoolean
import nu.veldezo.event_core.feature.base.EventBaseBottomSheetFragment
import shortcut.ShortcutDetailArgs
import shortcut.ShortcutDetailLifecycleListener
import shortcuts.ShortcutDetailViewModel

class ShortcutDetailBottomSheetFragment : EventBaseBottomSheetFragment<ShortcutDetailViewModel, FragmentShortcutDetailBottomSheetBinding>(
    R.layout.fragment_shortcut_detail_bottom_sheet,
    ShortcutDetailViewModel::class
) {

    /**
     * Read lazily from the fragment's arguments on first use, here in onCreate; navigation must
     * pass a shortcutId.
     */
    private val args: ShortcutDetailArgs by navArgs()

    // Opens the sheet fully expanded, without a collapsed step
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast requires the base class to build a BottomSheetDialog, otherwise it throws
        // ClassCastException.
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            behavior.skipCollapsed = true
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set here rather than in onViewCreated, so it runs once per fragment instance and is
        // already in place when the observers attach.
        viewModel.shortcutId.value = args.shortcutId
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.analytics.tracker.track(AnalyticsRequest("custom_shortcut_view", AnalyticsEvent.ShortcutEvent(args.shortcutId)))

        // Stops the container's layout transition from also animating parent views as children
        // change, which would move the whole sheet.
        binding.container.layoutTransition.setAnimateParentHierarchy(false)

        // The index selects which handler of the listener runs
        viewModel.shortcut.observe(viewLifecycleOwner, ShortcutDetailLifecycleListener(this, 0))

        viewModel.isEnabled.observeBoolean(viewLifecycleOwner, ShortcutDetailLifecycleListener(this, 1))

        viewModel.isSaving.observeBoolean(viewLifecycleOwner, ShortcutDetailLifecycleListener(this, 2))
    }
}
