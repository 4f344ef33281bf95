/*
 * Gives DiffUtil the adapter's categories as the old list, so the diff has to run before those
 * categories are replaced.
 */
package app.overviewlists

import androidx.recyclerview.widget.DiffUtil
import app.overviewitems.ShowAllItem
import nu.veldezo.event_core.data.model.Event

/** Diff of the cards the adapter still holds against [newItems]: events by id, the show-all card by category. */
class CategoryDiffCallback(private val adapter: CategoryAdapter, private val newItems: List<Any>) : DiffUtil.Callback() {
    override fun getOldListSize() = adapter.categories.size
    override fun getNewListSize() = newItems.size
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) = adapter.categories[oldItemPosition] == newItems[newItemPosition]

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = adapter.categories[oldItemPosition]
        val newItem = newItems[newItemPosition]
        return when {
            oldItem is Event && newItem is Event -> oldItem.id == newItem.id
            // A show-all card whose total goes from 12 to 15 in the same category stays the same
            // item; because the data class compares both fields, its contents count as changed. An
            // event never matches a show-all card.
            oldItem is ShowAllItem && newItem is ShowAllItem -> oldItem.category == newItem.category
            else -> false
        }
    }
}
