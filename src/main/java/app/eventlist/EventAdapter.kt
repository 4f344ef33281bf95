/*
 * Shows a flat list of events, followed by one loader row when another page exists. submitList
 * swaps the whole list and redraws every row. View type 0 inflates an event row bound by
 * EventHolder, and type 1 a bare loader.
 */
package app.eventlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import nu.veldezo.event_core.data.model.Event

/**
 * A list of events, with a loader row while a next page exists. A row opens its event; the star,
 * shown only with [selectEvent], hands its event there. Showing the last row asks for the next page.
 */
class EventAdapter(
    private val showSport: Boolean,
    private val openEvent: (Event) -> Unit,
    private val selectEvent: ((Event) -> Unit)?,
    private val loadNextPage: () -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var events = emptyList<Event>()
    private var hasNextPage = false

    fun submitList(list: List<Event>, hasNext: Boolean = false) {
        events = list
        hasNextPage = hasNext
        notifyDataSetChanged()
    }

    /**
     * Example: 20 events with hasNextPage give 21 rows, and the 21st, at position 20, is the
     * loader.
     */
    override fun getItemCount() = events.size + if (hasNextPage) 1 else 0

    /**
     * Any position past the events can only be the loader, so it gets type 1.
     */
    override fun getItemViewType(position: Int) = if (position < events.size) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layout = if (viewType == 0) R.layout.list_item_event else R.layout.item_loader
        val view = LayoutInflater.from(parent.context).inflate(layout, parent, false)
        return if (viewType == 0) EventHolder(view) else object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is EventHolder) holder.bind(events[position])
        // Posting runs loadNextPage after the bind, outside RecyclerView's layout pass. It fires
        // on every bind of the last row, whether that row is an event or the loader, so it can be
        // called several times for the same page.
        if (position == itemCount - 1) holder.itemView.post { loadNextPage() }
    }

    private inner class EventHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val image = view.findViewById<ImageView>(R.id.image)
        private val title = view.findViewById<TextView>(R.id.title)
        private val subtitle = view.findViewById<TextView>(R.id.subtitle)
        private val location = view.findViewById<TextView>(R.id.location)
        private val sportIcon = view.findViewById<View>(R.id.sportIcon)
        private val favoriteIcon = view.findViewById<View>(R.id.favoriteIcon)

        fun bind(event: Event) {
            image.load(event.imageUrl)
            title.text = event.name
            subtitle.text = event.subtitle
            location.text = event.location
            sportIcon.isVisible = showSport
            // Listeners are set again on every bind, so a recycled row never keeps the click
            // targets of the event it showed before.
            favoriteIcon.isVisible = selectEvent != null
            favoriteIcon.setOnClickListener { selectEvent?.invoke(event) }
            itemView.setOnClickListener { openEvent(event) }
        }
    }
}
