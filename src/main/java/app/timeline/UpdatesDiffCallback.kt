package app.timeline

import androidx.recyclerview.widget.DiffUtil

/** Reads the old list from adapter.items, so it must be used before items is replaced with newItems. */
class UpdatesDiffCallback(
    private val adapter: UpdatesAdapter,
    private val newItems: List<Any>
) : DiffUtil.Callback() {
    /** A "load_next" row is new after each page, so it binds again and asks for the page after. */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        areContentsTheSame(oldItemPosition, newItemPosition) && newItems[newItemPosition] != "load_next"

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        adapter.items[oldItemPosition] == newItems[newItemPosition]

    override fun getNewListSize() = newItems.size

    override fun getOldListSize() = adapter.items.size
}
