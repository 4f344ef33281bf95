/*
 * Shows ListShortcut items as tiles inflated from item_info, filling the title and subtitle and
 * handing the tapped shortcut to onClick. Items arrive through ListAdapter's submitList, and Diff
 * lets DiffUtil match rows by id so only changed rows are rebound.
 */
package app.widgets

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import nu.veldezo.event_core.data.model.ListShortcut

/** The explore tab's widgets: the event's shortcuts as tiles. */
class WidgetAdapter(private val onClick: (ListShortcut) -> Unit) : ListAdapter<ListShortcut, WidgetAdapter.Holder>(Diff) {

    /**
     * attachToRoot is false because RecyclerView attaches the row itself; viewType is ignored, as
     * every row uses one layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_info, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val shortcut = getItem(position)
        holder.itemView.apply {
            findViewById<TextView>(R.id.title).text = shortcut.title
            findViewById<TextView>(R.id.subtitle).text = shortcut.subtitle
            // The listener captures this position's shortcut, so a recycled view gets a fresh
            // listener for its new item on each bind.
            setOnClickListener { onClick(shortcut) }
        }
    }

    /**
     * A bare holder; the text views are looked up by id on every bind.
     */
    class Holder(view: View) : RecyclerView.ViewHolder(view)

    private object Diff : DiffUtil.ItemCallback<ListShortcut>() {
        /**
         * An equal id marks the same shortcut, so an edited or moved tile is updated in place
         * rather than removed and inserted.
         */
        override fun areItemsTheSame(oldItem: ListShortcut, newItem: ListShortcut) = oldItem.id == newItem.id
        /**
         * Uses equals; when it returns false the row is bound again.
         */
        override fun areContentsTheSame(oldItem: ListShortcut, newItem: ListShortcut) = oldItem == newItem
    }
}
