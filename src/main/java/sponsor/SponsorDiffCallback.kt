package sponsor

import androidx.recyclerview.widget.DiffUtil
import nu.veldezo.event_core.data.model.Sponsor

/** Compares the adapter's sponsors with [newItems] by id. */
class SponsorDiffCallback(private val adapter: SponsorAdapter, private val newItems: List<Sponsor>) : DiffUtil.Callback() {
    override fun getOldListSize() = adapter.items.size
    override fun getNewListSize() = newItems.size
    override fun areItemsTheSame(oldPosition: Int, newPosition: Int) = adapter.items[oldPosition].id == newItems[newPosition].id
    override fun areContentsTheSame(oldPosition: Int, newPosition: Int) = adapter.items[oldPosition] == newItems[newPosition]
}
