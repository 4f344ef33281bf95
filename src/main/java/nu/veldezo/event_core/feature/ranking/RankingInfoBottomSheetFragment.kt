/*
 * Shows ranking info in a bottom sheet that opens at full height, with its content driven by the
 * view model's infoVisible flag through a FragmentObserver.
 */
package nu.veldezo.event_core.feature.ranking

import android.app.Dialog
import android.os.Bundle
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import app.databinding.FragmentRankingInfoBottomSheetBinding
import ext.observeBoolean
import nu.veldezo.event_core.feature.base.EventBaseBottomSheetFragment
import app.observers.FragmentObserver
import ranking.RankingInfoViewModel

class RankingInfoBottomSheetFragment :
    EventBaseBottomSheetFragment<RankingInfoViewModel, FragmentRankingInfoBottomSheetBinding>(
        R.layout.fragment_ranking_info_bottom_sheet,
        RankingInfoViewModel::class
    ) {

    /**
     * The cast holds because the base class is a bottom sheet fragment whose super call builds a
     * BottomSheetDialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            // With skipCollapsed set, dragging the sheet down hides it instead of stopping at the
            // peek height.
            behavior.skipCollapsed = true
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Keeps the container's layout transitions from animating parent views, so content
        // changing inside the sheet does not animate the sheet itself.
        binding.container.layoutTransition.setAnimateParentHierarchy(false)
        viewModel.infoVisible.observeBoolean(viewLifecycleOwner, FragmentObserver(this))
    }
}
