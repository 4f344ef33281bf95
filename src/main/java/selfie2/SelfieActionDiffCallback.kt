/*
 * Compares the adapter's current actions with a new list for DiffUtil by equality.
 */
package selfie2

import androidx.recyclerview.widget.DiffUtil
import nu.veldezo.event_core.feature.selfie_action.SelfieAction

/** Compares the adapter's current actions with [newItems]. */
class SelfieActionDiffCallback(private val adapter: SelfieActionAdapter, private val newItems: List<SelfieAction>) : DiffUtil.Callback() {
    /**
     * The old list is read live from adapter.items, so the diff must run before the adapter's list
     * is replaced.
     */
    override fun getOldListSize() = adapter.items.size
    override fun getNewListSize() = newItems.size
    override fun areItemsTheSame(oldPosition: Int, newPosition: Int) = adapter.items[oldPosition] == newItems[newPosition]
    override fun areContentsTheSame(oldPosition: Int, newPosition: Int) = areItemsTheSame(oldPosition, newPosition)
}
