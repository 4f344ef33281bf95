package app.overviewlists

import androidx.recyclerview.widget.DiffUtil
import nu.veldezo.event_core.data.model.SportCount

/** Diff of the sports the adapter still holds against [newItems]: the same sport is the same item. */
class SportsDiffCallback(private val adapter: SportsAdapter, private val newItems: List<SportCount>) : DiffUtil.Callback() {
    override fun getOldListSize() = adapter.sports.size
    override fun getNewListSize() = newItems.size
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) = adapter.sports[oldItemPosition].sport == newItems[newItemPosition].sport
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) = adapter.sports[oldItemPosition] == newItems[newItemPosition]
}
