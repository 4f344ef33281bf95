/*
 * Holds one horizontal sports row. Init attaches a horizontal layout manager and a SportsAdapter
 * that passes taps to the sport callback, once per holder, so rebinding only has to change the
 * adapter's sports.
 */
package app.overviewholders

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemHorizontalSportsListBinding
import app.overviewlists.SportsAdapter
import nu.veldezo.event_core.data.model.Sport
import ui.holder.StatefulViewHolder

/** The overview's horizontal list of sports with their event counts. */
class SportsListViewHolder(
    val binding: ItemHorizontalSportsListBinding,
    onSportClick: (Sport) -> Unit
) : RecyclerView.ViewHolder(binding.root), StatefulViewHolder {
    val layoutManager = LinearLayoutManager(binding.root.context, RecyclerView.HORIZONTAL, false)
    val adapter = SportsAdapter(onSportClick)
    var decoration: RecyclerView.ItemDecoration? = null

    init {
        binding.recycler.layoutManager = layoutManager
        binding.recycler.adapter = adapter
    }

    /**
     * Exposes the row's layout manager, which keeps its horizontal scroll position.
     */
    override fun stateHolder() = layoutManager
}
