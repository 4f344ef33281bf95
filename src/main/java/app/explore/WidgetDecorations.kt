/*
 * Both decorations read the general spacing dimension once from the fragment's resources when they
 * are built, and pad every item.
 */
package app.explore

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import nu.veldezo.event_core.feature.explore.ExploreFragment

/** Spacing around the widgets of a two-row grid. */
class GridWidgetDecoration(fragment: ExploreFragment) : RecyclerView.ItemDecoration() {
    /**
     * Half on each side: two neighbours together leave one full spacing, e.g. 16 px gives 8 px per
     * side and 16 px between items.
     */
    private val spacing = fragment.resources.getDimensionPixelSize(R.dimen.spacing_general) / 2

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(spacing, spacing, spacing, spacing)
    }
}

/** Spacing between the widgets of a single row. */
class LinearWidgetDecoration(fragment: ExploreFragment) : RecyclerView.ItemDecoration() {
    private val spacing = fragment.resources.getDimensionPixelSize(R.dimen.spacing_general)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Only the first item gets a leading gap; every other item relies on its neighbour's
        // trailing gap.
        outRect.set(if (parent.getChildAdapterPosition(view) == 0) spacing else 0, 0, spacing, 0)
    }
}
