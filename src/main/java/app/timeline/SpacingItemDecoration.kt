package app.timeline

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R

/**
 * Item decoration that adds the general spacing above every item except the first.
 */
class SpacingItemDecoration(private val recyclerView: RecyclerView) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val lp = view.getLayoutParams() as RecyclerView.LayoutParams
        lp.viewLayoutPosition

        // RecyclerView may pass a rect still holding earlier values, so all sides are cleared
        // before the top is set.
        outRect.set(0, 0, 0, 0)

        // The first item gets no spacing above it.
        if (parent.getChildAdapterPosition(view) > 0) {
            // Read in pixels from the decoration's own recycler view resources on every call.
            outRect.top = this.recyclerView.resources.getDimensionPixelSize(R.dimen.spacing_general)
        }
    }
}
