package adapters

import androidx.recyclerview.widget.DiffUtil

/** Diff of a list an adapter shows against [newItems]: rows with the same [key] are the same row, equal rows are unchanged. */
open class KeyDiffCallback<T>(
    private val oldItems: List<T>,
    private val newItems: List<T>,
    private val key: (T) -> Any?
) : DiffUtil.Callback() {
    override fun getOldListSize() = oldItems.size

    override fun getNewListSize() = newItems.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        key(oldItems[oldItemPosition]) == key(newItems[newItemPosition])

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldItems[oldItemPosition] == newItems[newItemPosition]
}
