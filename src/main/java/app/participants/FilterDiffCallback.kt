package app.participants

import androidx.recyclerview.widget.DiffUtil
import nu.veldezo.event_core.data.model.Race
import participants.FilterAdapter

/** Compares the races [adapter] shows with [newItems]. */
class FilterDiffCallback(private val adapter: FilterAdapter, private val newItems: List<Race>) : DiffUtil.Callback() {
    override fun getOldListSize() = adapter.items.size

    override fun getNewListSize() = newItems.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        adapter.items[oldItemPosition].id == newItems[newItemPosition].id

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        adapter.items[oldItemPosition] == newItems[newItemPosition]
}
