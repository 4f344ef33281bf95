package app.mireria

import androidx.recyclerview.widget.DiffUtil
import nu.veldezo.event_core.data.model.EventCategoryCollection

/**
 * Diff between the rows the adapter currently holds and a replacement list; adapter.items must
 * still hold the old rows while the diff runs.
 */
class EventsDiffCallback(private val adapter: MireRiaAdapter, private val newItems: List<Any>) : DiffUtil.Callback() {
    override fun getOldListSize() = adapter.items.size
    override fun getNewListSize() = newItems.size
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) = adapter.items[oldItemPosition] == newItems[newItemPosition]

    /**
     * Decides whether two rows are the same row: lists by size, category collections by category,
     * anything else by equality.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = adapter.items[oldItemPosition]
        val newItem = newItems[newItemPosition]

        return when {
            // If old and new are both list, compare sizes
            oldItem is List<*> && newItem is List<*> -> {
                // Only sizes are compared, so a list whose entries changed counts as the same row
                // and gets rebound.
                oldItem.size == newItem.size
            }
            // If old and new are both event category collections, compare categories
            oldItem is EventCategoryCollection && newItem is EventCategoryCollection -> {
                oldItem.category == newItem.category
            }
            // Otherwise the items are the same when they are equal
            else -> areContentsTheSame(oldItemPosition, newItemPosition)
        }
    }
}
