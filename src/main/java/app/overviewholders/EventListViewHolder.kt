package app.overviewholders

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemHorizontalEventListBinding
import app.overviewitems.ShowAllItem
import app.overviewlists.CategoryAdapter
import nu.veldezo.event_core.data.model.Event
import ui.holder.StatefulViewHolder

/**
 * A category's horizontal list of events, ending in a show-all card when it holds more. A tap on an
 * event goes to [onItemClick], a long press to [onEventClick].
 */
class EventListViewHolder(
    val binding: ItemHorizontalEventListBinding,
    onItemClick: (Any) -> Unit,
    onEventClick: (EventListViewHolder, Event) -> Unit,
    onShowAllClick: (ShowAllItem) -> Unit
) : RecyclerView.ViewHolder(binding.root), StatefulViewHolder {
    val layoutManager = LinearLayoutManager(binding.root.context, RecyclerView.HORIZONTAL, false)
    val adapter = CategoryAdapter(onItemClick, { onEventClick(this, it) }, onShowAllClick)
    var decoration: RecyclerView.ItemDecoration? = null

    init {
        binding.recycler.layoutManager = layoutManager
        binding.recycler.adapter = adapter
    }

    override fun stateHolder() = layoutManager
}
