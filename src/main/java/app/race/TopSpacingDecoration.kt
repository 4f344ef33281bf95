/*
 * Item decoration that adds a small top gap, sized by a dimension resource, above each list item
 * whose adapter position is above zero.
 */
package app.race

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import nu.veldezo.event_core.feature.event_detail.EventDetailBottomSheetFragment

class TopSpacingDecoration(private val fragment: EventDetailBottomSheetFragment) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        (view.layoutParams as RecyclerView.LayoutParams).viewLayoutPosition

        // Starting from zero leaves the left, right and bottom sides without any offset.
        outRect.set(0, 0, 0, 0)

        val adapterPosition = parent.getChildAdapterPosition(view)

        // Position 0 gets no gap, and neither does a view whose adapter position is NO_POSITION
        // (-1), such as one being removed.
        if (adapterPosition > 0) {
            outRect.top = fragment.resources.getDimensionPixelSize(R.dimen.spacing_general_small)
        }
    }

}
