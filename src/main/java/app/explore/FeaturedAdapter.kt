/*
 * Shows featured explore articles as rows, each with a Coil-loaded image, a title and a text, and
 * reports a tapped row's article to the click callback. The rows come from the public items list,
 * which FeaturedDiffCallback reads as its old list, keyed by id. So a diff has to be computed
 * before items is replaced.
 */
package app.explore

import adapters.KeyDiffCallback
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import nu.veldezo.event_core.data.model.ListUpdate

/** The featured articles of the explore tab. */
class FeaturedAdapter(private val onClick: (ListUpdate.Featured) -> Unit) : RecyclerView.Adapter<FeaturedAdapter.Holder>() {

    @JvmField
    val items = mutableListOf<ListUpdate.Featured>()

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_update_featured, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val featured = items[position]
        holder.itemView.apply {
            findViewById<ImageView>(R.id.image).load(featured.imageUrl)
            findViewById<TextView>(R.id.title).text = featured.title
            findViewById<TextView>(R.id.text).text = featured.text
            // The listener is set again on each bind, so a recycled row reports the article it now
            // shows.
            setOnClickListener { onClick(featured) }
        }
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view)
}

class FeaturedDiffCallback(adapter: FeaturedAdapter, newItems: List<ListUpdate.Featured>) :
    KeyDiffCallback<ListUpdate.Featured>(adapter.items, newItems, ListUpdate.Featured::id)
