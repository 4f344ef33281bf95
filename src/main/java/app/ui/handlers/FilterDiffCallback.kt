package app.ui.handlers

import androidx.recyclerview.widget.DiffUtil

/** Compares the filter sheet's current rows with [newItems]: a row is its key, its content the value. */
class FilterDiffCallback(private val adapter: EventFilterAdapter, private val newItems: List<FilterItem>) : DiffUtil.Callback() {
    override fun getOldListSize() = adapter.items.size
    override fun getNewListSize() = newItems.size
    override fun areItemsTheSame(oldPosition: Int, newPosition: Int) = adapter.items[oldPosition].key == newItems[newPosition].key
    override fun areContentsTheSame(oldPosition: Int, newPosition: Int) = adapter.items[oldPosition] == newItems[newPosition]
}
