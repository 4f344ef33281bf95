package event.tracking

import androidx.recyclerview.widget.DiffUtil
import nu.veldezo.event_core.data.model.Participant

/** Diff between the cards a [TrackingListAdapter] shows and [newItems]. */
class TrackingDiffCallback(private val adapter: TrackingListAdapter, private val newItems: List<Participant>) :
    DiffUtil.Callback() {
    override fun getOldListSize() = adapter.items.size

    override fun getNewListSize() = newItems.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        adapter.items[oldItemPosition].id == newItems[newItemPosition].id

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        adapter.items[oldItemPosition] == newItems[newItemPosition]
}
