package ui.holder

import androidx.recyclerview.widget.RecyclerView

/** A view holder with an inner list whose scroll state outlives the holder. */
interface StatefulViewHolder {
    fun stateHolder(): RecyclerView.LayoutManager
}
