/*
 * Shows the event program as a list in a bottom sheet. The view model's items stream feeds a
 * FragmentObserver, and the adapter's click listener holds the fragment. The adapter is created
 * with the view and dropped with it.
 */
package nu.veldezo.event_core.feature.program

import android.app.Dialog
import android.os.Bundle
import android.view.View
import app.analytics.AnalyticsRequest
import app.analytics.AnalyticsEvent
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import app.databinding.FragmentProgramBottomSheetBinding
import nu.veldezo.event_core.feature.base.EventBaseBottomSheetFragment
import app.observers.FragmentObserver
import program.ProgramAdapter
import program.ProgramItemClickListener
import program.ProgramViewModel

class ProgramBottomSheetFragment : EventBaseBottomSheetFragment<ProgramViewModel, FragmentProgramBottomSheetBinding>(
    R.layout.fragment_program_bottom_sheet,
    ProgramViewModel::class
) {

    /**
     * Non-null only between onViewCreated and onDestroyView.
     */
    var adapter: ProgramAdapter? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Unlike other sheets, the state is not forced to expanded, so the sheet opens at its
        // default state. Dragging it down hides it without stopping at collapsed.
        dialog.behavior.skipCollapsed = true
        return dialog
    }

    override fun onDestroyView() {
        // The binding is used before super.onDestroyView runs. Detaching the adapter and clearing
        // the field stops the adapter and its fragment-holding listener from outliving the view.
        binding.recyclerView.adapter = null
        adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.analytics.tracker.track(AnalyticsRequest("program_view", AnalyticsEvent.EventIdEvent()))

        binding.container.layoutTransition.setAnimateParentHierarchy(false)

        // A new adapter is built for every view, so nothing is carried over from an earlier view.
        adapter = ProgramAdapter(ProgramItemClickListener(this))
        binding.recyclerView.adapter = adapter

        viewModel.items.observe(viewLifecycleOwner, FragmentObserver(this))
    }

    companion object {

        const val DEFAULT_FLAG = 0

    }
}
