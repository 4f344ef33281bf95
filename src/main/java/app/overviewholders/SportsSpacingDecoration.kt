package app.overviewholders

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Space before the first item of a horizontal list and after every item. */
class SportsSpacingDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(if (parent.getChildAdapterPosition(view) == 0) spacing else 0, 0, spacing, 0)
    }
}

typealias EventSpacingDecoration = SportsSpacingDecoration
