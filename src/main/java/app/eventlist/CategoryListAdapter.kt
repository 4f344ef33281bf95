package app.eventlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ListItemEventBinding
import nu.veldezo.event_core.data.model.Event

/**
 * Events as rows: a tap on the row hands the event to [contentClickAction], a tap on its menu
 * button to [menuClickAction], a long press to [longClickAction] when one is given.
 */
class CategoryListAdapter(
    private val contentClickAction: (Event) -> Unit,
    private val menuClickAction: (Event) -> Unit,
    private val longClickAction: ((Event) -> Unit)?
) : RecyclerView.Adapter<CategoryListAdapter.EventViewHolder>() {

    @JvmField
    val items = mutableListOf<Event>()

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        EventViewHolder(ListItemEventBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: EventViewHolder, position: Int) {
        val event = items[position]
        holder.binding.title.text = event.name
        holder.binding.root.setOnClickListener { contentClickAction(event) }
        holder.binding.menu.setOnClickListener { menuClickAction(event) }
        holder.binding.root.setOnLongClickListener(longClickAction?.let { action -> View.OnLongClickListener { action(event); true } })
    }

    class EventViewHolder(val binding: ListItemEventBinding) : RecyclerView.ViewHolder(binding.root)
}
