/*
 * Binds sponsors to logo tiles loaded with Coil, and a tap passes the sponsor to onClick. items is
 * a public list that callers replace and then notify. SponsorDiffCallback reads this same list as
 * the old list, so the diff must be computed before items is changed.
 */
package sponsor

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import nu.veldezo.event_core.data.model.Sponsor

/** The sponsors' logos; a tap hands the sponsor to [onClick]. */
class SponsorAdapter(private val onClick: (Sponsor) -> Unit) : RecyclerView.Adapter<SponsorAdapter.SponsorHolder>() {

    @JvmField
    val items = ArrayList<Sponsor>()

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        SponsorHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_sponsor, parent, false))

    override fun onBindViewHolder(holder: SponsorHolder, position: Int) {
        val sponsor = items[position]
        // Coil's load on a recycled ImageView replaces that view's previous request.
        holder.image.load(sponsor.imageUrl)
        // The listener is set again on each bind so a recycled tile reports its current sponsor.
        holder.itemView.setOnClickListener { onClick(sponsor) }
    }

    class SponsorHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.image)
    }
}
