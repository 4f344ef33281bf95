/*
 * Binds TourItem pages. Each page uses one pager layout whose image, title and subtitle are set
 * from the item's resource ids. items is a public mutable list with no notify of its own, so
 * whoever fills it must notify the adapter. Every row shares a single view type.
 */
package tour

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import nu.veldezo.event_core.feature.profile.tour.TourItem

/** The pages of the signed-out profile's tour: an image, a title and a subtitle each. */
class UpdatesAdapter : RecyclerView.Adapter<UpdatesAdapter.TourHolder>() {
    val items = mutableListOf<TourItem>()

    class TourHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        TourHolder(LayoutInflater.from(parent.context).inflate(R.layout.pager_item_tour, parent, false))

    override fun onBindViewHolder(holder: TourHolder, position: Int) {
        val item = items[position]
        // Views are looked up on every bind because the holder caches none of them.
        holder.itemView.findViewById<ImageView>(R.id.image).setImageResource(item.imageRes)
        holder.itemView.findViewById<TextView>(R.id.title).setText(item.titleRes)
        holder.itemView.findViewById<TextView>(R.id.subtitle).setText(item.subtitleRes)
    }

    override fun getItemCount() = items.size
}
