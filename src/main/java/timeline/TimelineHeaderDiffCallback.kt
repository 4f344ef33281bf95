/*
 * Lets DiffUtil compare the adapter's current items with a new list, using equality for both
 * identity and contents, so a changed item diffs as a removal plus an insertion; adapter.items
 * must still hold the old list while diffing.
 */
package timeline

import androidx.recyclerview.widget.DiffUtil
import nu.veldezo.event_core.data.model.TimelineHeaderComponent

class TimelineHeaderDiffCallback(
    private val adapter: TimelineHeaderAdapter,
    private val newItems: List<TimelineHeaderComponent>
) : DiffUtil.Callback() {
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return areContentsTheSame(oldItemPosition, newItemPosition)
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return adapter.items[oldItemPosition] == newItems[newItemPosition]
    }

    override fun getNewListSize(): Int = newItems.size

    override fun getOldListSize(): Int = adapter.items.size
}
