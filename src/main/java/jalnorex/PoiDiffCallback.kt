/*
 * Compares the adapter's current pois with a replacement list for DiffUtil, so the diff must be
 * computed before adapter.pois is replaced.
 */
package jalnorex

import androidx.recyclerview.widget.DiffUtil
import nu.veldezo.event_core.data.model.Poi

/**
 * Diff callback between a [PoiAdapter] and a new list of [Poi]s.
 */
class PoiDiffCallback(
    private val adapter: PoiAdapter,
    private val newPois: List<Poi>,
) : DiffUtil.Callback() {
    /**
     * Identity is plain equality, so an edited Poi shows up as a removal plus an insertion, not as
     * a change.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        areContentsTheSame(oldItemPosition, newItemPosition)

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        adapter.pois[oldItemPosition] == newPois[newItemPosition]

    override fun getNewListSize() = newPois.size

    override fun getOldListSize() = adapter.pois.size
}
