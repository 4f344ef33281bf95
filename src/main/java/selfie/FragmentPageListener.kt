/*
 * Reacts to the overlay pager settling on a page. It stores that page's overlay as the view
 * model's selection, moves the highlight in the overlay name list and scrolls that list to the
 * same index.
 */
package selfie

import androidx.viewpager2.widget.ViewPager2
import nu.veldezo.event_core.feature.selfie.SelfieFragment

class FragmentPageListener(val fragment: SelfieFragment) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        fragment.viewModel.selectedOverlay = fragment.overlayListAdapter.overlays[position]

        val previous: Int = fragment.overlayAdapter.selectedPosition
        // The old and new rows are redrawn only when the index really changed, so the old row
        // loses its highlight.
        if (position != previous) {
            fragment.overlayAdapter.selectedPosition = position
            fragment.overlayAdapter.notifyItemChanged(previous)
            fragment.overlayAdapter.notifyItemChanged(position)
        }

        fragment.binding.overlayNames.scrollToPosition(position)
    }
}
