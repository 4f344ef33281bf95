/*
 * Shows Poi items in a RecyclerView, binds each one to a PoiViewHolder and passes the tapped Poi
 * to onPoiClick. Callers fill the public pois list and userLocation.
 */
package jalnorex

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.model.LatLng
import nu.veldezo.event_core.data.model.Poi

class PoiAdapter(
    val onPoiClick: (Poi) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val pois = mutableListOf<Poi>()

    var userLocation: LatLng? = null

    override fun getItemCount() = pois.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val poi = pois[position]

        when (holder) {
            is PoiViewHolder -> {
                // The property is copied into a local val so the null check below can smart-cast
                // it.
                val userLocation = userLocation

                holder.binding.poi = poi

                poi.icon?.let { holder.binding.image.setImageResource(it.imageRes) }

                // The title is only replaced with a formatted distance once a user location is
                // known.
                if (userLocation != null) {
                    holder.binding.title.text = poi.formatDistance(
                        holder.binding.root.context,
                        userLocation
                    )
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The holder reports an adapter position, and pois is indexed at click time, so the list's
        // contents at that moment decide which Poi is passed.
        return PoiViewHolder.from(parent) { position ->
            onPoiClick(pois[position])
        }
    }
}
