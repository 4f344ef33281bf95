/*
 * Lets the item touch helper swipe participant rows in the given directions and forwards each
 * swipe, with the row's binding adapter position, to the listener.
 */
package app.listeners

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/** Hands a swiped participant row, with its adapter position, to [listener]. */
class ParticipantItemTouchHelper(
    dragDirs: Int,
    swipeDirs: Int,
    private val listener: ParticipantSwipeListener
) : ItemTouchHelper.SimpleCallback(dragDirs, swipeDirs) {

    interface ParticipantSwipeListener {
        fun onSwiped(viewHolder: RecyclerView.ViewHolder?, direction: Int, position: Int)
    }

    /**
     * Returning false means dragged rows never move.
     */
    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder) = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // The position is RecyclerView.NO_POSITION when the holder is no longer bound.
        listener.onSwiped(viewHolder, direction, viewHolder.bindingAdapterPosition)
    }
}
