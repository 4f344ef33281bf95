package app.timeline

import androidx.recyclerview.widget.DiffUtil

/** Reads the old list from adapter.items, so it must be used before items is replaced with newItems. */
class UpdatesDiffCallback(
    private val adapter: UpdatesAdapter,
    private val newItems: List<Any>
) : DiffUtil.Callback() {
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        areContentsTheSame(oldItemPosition, newItemPosition)

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        adapter.items[oldItemPosition] == newItems[newItemPosition]

    override fun getNewListSize() = newItems.size

    override fun getOldListSize() = adapter.items.size
}
