/*
 * Lays out the explore tab's highlight rows from the public items list and reports a tapped row's
 * header to the click callback. HeaderDiffCallback compares that same list, still unchanged, with
 * a new one, so items must only be swapped after the diff is calculated.
 */
package app.explore

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import nu.veldezo.event_core.data.model.ExploreHeaderComponent

/** The explore tab's highlight: an image with its title and subtitle. */
class HeaderAdapter(private val onClick: (ExploreHeaderComponent) -> Unit) : RecyclerView.Adapter<HeaderAdapter.Holder>() {

    @JvmField
    val items = mutableListOf<ExploreHeaderComponent>()

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_explore_header_image, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val header = items[position]
        holder.itemView.apply {
            findViewById<ImageView>(R.id.image).load(header.imageUrl)
            findViewById<TextView>(R.id.title).text = header.title
            findViewById<TextView>(R.id.subtitle).text = header.subtitle
            // Set on every bind so that a reused row hands on the header it currently shows, not
            // an earlier one.
            setOnClickListener { onClick(header) }
        }
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view)
}

class HeaderDiffCallback(private val adapter: HeaderAdapter, private val newItems: List<ExploreHeaderComponent>) : DiffUtil.Callback() {
    override fun getOldListSize() = adapter.items.size
    override fun getNewListSize() = newItems.size
    override fun areItemsTheSame(oldPosition: Int, newPosition: Int) = true
    /**
     * Uses ExploreHeaderComponent's equals; a row is rebound only when that comparison says the
     * old and new header differ.
     */
    override fun areContentsTheSame(oldPosition: Int, newPosition: Int) = adapter.items[oldPosition] == newItems[newPosition]
}
