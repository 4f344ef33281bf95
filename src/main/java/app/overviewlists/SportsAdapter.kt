/*
 * Binds each SportCount from the public sports list to a sport card and reports the tapped sport.
 * SportsDiffCallback reads that list as its old one.
 */
package app.overviewlists

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import nu.veldezo.event_core.data.model.Sport
import nu.veldezo.event_core.data.model.SportCount

/** Sports with their event counts; a tap hands on the sport. */
class SportsAdapter(private val onSportClick: (Sport) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val sports = mutableListOf<SportCount>()

    override fun getItemCount() = sports.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.horizontal_list_item_sport, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = sports[position]
        val view = holder.itemView
        // Lowercases the sport's name and capitalises its first letter, e.g. MARATHON becomes
        // Marathon.
        view.findViewById<TextView>(R.id.title).text = item.sport.name.lowercase().replaceFirstChar { it.uppercase() }
        view.findViewById<TextView>(R.id.count).text =
            view.resources.getQuantityString(R.plurals.general_events_amount, item.count, item.count)
        view.setOnClickListener { onSportClick(item.sport) }
    }
}
