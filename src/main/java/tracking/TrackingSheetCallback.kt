package tracking

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import nu.veldezo.event_core.feature.tracking.TrackingMapFragment

/** Once the POI sheet is hidden, its marker goes from the map. */
class TrackingSheetCallback(private val fragment: TrackingMapFragment) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            fragment.poiMarker?.remove()
            fragment.poiMarker = null
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
}
