package app.eventlist

import androidx.recyclerview.widget.DiffUtil
import nu.veldezo.event_core.data.model.Event

/** Reads the old list from adapter.items, so it must be used before items is replaced. */
class CategoryDiffCallback(
    private val adapter: CategoryListAdapter,
    private val newItems: List<Event>
) : DiffUtil.Callback() {
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        adapter.items[oldItemPosition].id == newItems[newItemPosition].id

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        adapter.items[oldItemPosition] == newItems[newItemPosition]

    override fun getOldListSize() = adapter.items.size

    override fun getNewListSize() = newItems.size
}
