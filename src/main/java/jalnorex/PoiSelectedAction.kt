package jalnorex

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import nu.veldezo.event_core.data.model.Poi
import nu.veldezo.event_core.feature.tracking.bottomsheet.race_detail.JalnoRexBottomSheetFragment

/**
 * Passes the selected [Poi] back as a fragment result of the [JalnoRexBottomSheetFragment].
 */
class PoiSelectedAction(
    private val fragment: JalnoRexBottomSheetFragment,
) : (Poi) -> Unit {
    override fun invoke(poi: Poi) {
        // The request key and bundle key must match the ones the listening fragment reads.
        fragment.setFragmentResult(
            "request_selected_poi",
            bundleOf("key_selected_poi" to poi)
        )

        fragment.navController.popBackStack()
    }
}
