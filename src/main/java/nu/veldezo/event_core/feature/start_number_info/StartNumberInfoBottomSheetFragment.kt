/*
 * Shows start number information in a bottom sheet dialog that skips the collapsed step and opens
 * fully expanded. Beyond the layout and the base class setup from the view model class, it adds no
 * observers or analytics; its only view work is on the container's animation.
 */
package nu.veldezo.event_core.feature.start_number_info

import android.app.Dialog
import android.os.Bundle
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import app.databinding.FragmentStartNumberInfoBottomSheetBinding as StartNumberInfoBinding
import nu.veldezo.event_core.feature.base.EventBaseBottomSheetFragment
import startnumber.StartNumberInfoViewModel

class StartNumberInfoBottomSheetFragment : EventBaseBottomSheetFragment<StartNumberInfoViewModel, StartNumberInfoBinding>(
    R.layout.fragment_start_number_info_bottom_sheet,
    StartNumberInfoViewModel::class
) {

    // Opens the sheet fully expanded, without a collapsed step
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            behavior.skipCollapsed = true
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Without this, layout changes inside the container would also animate the parent views
        // that hold the sheet.
        binding.container.layoutTransition.setAnimateParentHierarchy(false)
    }
}
