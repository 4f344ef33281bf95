/*
 * Keeps the map in step with a sliding bottom sheet by moving the map container and the map
 * padding as the sheet moves.
 */
package events.filtermap

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import nu.veldezo.event_core.feature.events_filter_map.EventsFilterMapFragment

class SheetCallback(private val fragment: EventsFilterMapFragment) :
    BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(view: View, newState: Int) {
    }

    override fun onSlide(view: View, offset: Float) {
        val height = (fragment.binding.mapContainer).measuredHeight
        val sheetY = view.y

        fragment.lifecycleScope.launchWhenResumed {
            // Half of the part of the container that is covered by the sheet
            val padding = (height - sheetY) * .5f
            // For example, a 1000 px container with the sheet top at 600 gives a padding of 200:
            // the container shifts up 200, and the map gets 200 of top and bottom padding.
            fragment.binding.mapContainer.y = 0.0f - padding
            fragment.googleMap?.setPadding(0, padding.toInt(), 0, padding.toInt())
        }
    }
}
