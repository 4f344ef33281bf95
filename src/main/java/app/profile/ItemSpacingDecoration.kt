/*
 * Gives every RecyclerView item except the first a left inset of spacing pixels. Position 0 gets
 * no offset, and neither does NO_POSITION (-1); with spacing 16, items 1, 2 and so on each get 16
 * px.
 */
package app.profile

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ItemSpacingDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)

        // Skip the first item
        if (position > 0) {
            outRect.left = spacing
        }
    }
}
