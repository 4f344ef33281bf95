/*
 * Shows races with their name and distance, marks the one whose id equals selectedRaceId, and
 * reports taps through onRaceClick. Callers fill items and set selectedRaceId directly. Neither
 * field refreshes the list, so callers must notify the adapter themselves.
 */
package racelist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ListItemRaceBinding
import app.navigation.setItemClick
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import nu.veldezo.event_core.data.model.Race
import navigation.formatDistance

/** The races to choose from; the one with [selectedRaceId] is shown checked. */
class RaceListAdapter(private val onRaceClick: (Race) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @JvmField
    val items = ArrayList<Race>()

    @JvmField
    var selectedRaceId = -1L

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_race, parent, false)
        ListItemRaceBinding(null, view)
        val holder = object : RecyclerView.ViewHolder(view) {}
        // The tapped index is looked up in items when the tap happens, not when the holder is
        // created.
        holder.setItemClick { onRaceClick(items[it]) }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val race = items[position]
        holder.itemView.findViewById<TextView>(R.id.title).text = race.name
        holder.itemView.findViewById<TextView>(R.id.subtitle).text = race.distance.formatDistance(holder.itemView.context, withUnit = true)
        // Visibility is set in both branches so that recycled rows do not keep an old mark.
        holder.itemView.findViewById<View>(R.id.selectedIcon).visibility =
            if (race.id == selectedRaceId) View.VISIBLE else View.GONE
    }
}
