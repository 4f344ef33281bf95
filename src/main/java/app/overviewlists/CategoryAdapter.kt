/*
 * Shows a category's cards in one horizontal list: events and show-all cards share the categories
 * list as plain objects, and each item's runtime type picks both its view type and its binding. An
 * event card reports a tap to the item callback and a long press to the event callback. A show-all
 * card reports its item to the show-all callback. CategoryDiffCallback reads categories as the old
 * list.
 */
package app.overviewlists

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.overviewitems.ShowAllItem
import coil.load
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import nu.veldezo.event_core.data.model.Event

/** A category's events and, last, its show-all card. */
class CategoryAdapter(
    private val onItemClick: (Any) -> Unit,
    private val onEventClick: (Event) -> Unit,
    private val onShowAllClick: (ShowAllItem) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val categories = mutableListOf<Any>()

    override fun getItemCount() = categories.size

    /**
     * View type 1 is the show-all card and 0 is everything else; onCreateViewHolder maps these to
     * their layouts.
     */
    override fun getItemViewType(position: Int) = if (categories[position] is ShowAllItem) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layout = if (viewType == 1) R.layout.horizontal_list_item_show_all else R.layout.horizontal_list_item_event
        return object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false)) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val view = holder.itemView
        // An item that is neither an Event nor a ShowAllItem gets the event layout but is left
        // unbound.
        when (val item = categories[position]) {
            is ShowAllItem -> {
                view.findViewById<TextView>(R.id.count).text = item.totalCount.toString()
                view.setOnClickListener { onShowAllClick(item) }
            }
            is Event -> {
                view.findViewById<ImageView>(R.id.image).load(item.imageUrl)
                view.findViewById<ImageView>(R.id.logo).load(item.logoUrl)
                // The favourite icon is hidden on every event card of this list.
                view.findViewById<View>(R.id.favoriteIcon).visibility = View.GONE
                view.findViewById<TextView>(R.id.title).text = item.name
                view.findViewById<TextView>(R.id.subtitle).text = item.subtitle
                view.findViewById<TextView>(R.id.location).text = item.location
                view.setOnClickListener { onItemClick(item) }
                view.setOnLongClickListener { onEventClick(item); true }
            }
        }
    }
}
