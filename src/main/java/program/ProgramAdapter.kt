/*
 * Lists races in a ListAdapter, showing each race's name, formatted distance and start time, and
 * passes a tapped race to the click callback. RaceDiff matches rows by race id and redraws them
 * when the races differ by equals.
 */
package program

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import java.time.format.DateTimeFormatter
import navigation.formatDistance
import nu.veldezo.event_core.data.model.Race

/** The races of a program, each with its start time; a row hands its race to [onClick]. */
class ProgramAdapter(private val onClick: (Race) -> Unit) : ListAdapter<Race, ProgramAdapter.RaceHolder>(RaceDiff) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        RaceHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_program_race, parent, false))

    override fun onBindViewHolder(holder: RaceHolder, position: Int) = holder.bind(getItem(position))

    /**
     * Inner, so each row can reach the adapter's click callback.
     */
    inner class RaceHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val title = view.findViewById<TextView>(R.id.title)
        private val subtitle = view.findViewById<TextView>(R.id.subtitle)
        private val time = view.findViewById<TextView>(R.id.time)

        fun bind(race: Race) {
            title.text = race.name
            subtitle.text = race.distance.formatDistance(itemView.context, withUnit = true)
            // Uses 24-hour hours and minutes, so a 9:05 pm start shows as 21:05.
            time.text = race.start.format(DateTimeFormatter.ofPattern("HH:mm"))
            // Set on every bind, so a reused row reports the race it now shows.
            itemView.setOnClickListener { onClick(race) }
        }
    }

    /**
     * A single diff callback shared by every instance of the adapter.
     */
    private object RaceDiff : DiffUtil.ItemCallback<Race>() {
        override fun areItemsTheSame(oldItem: Race, newItem: Race) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: Race, newItem: Race) = oldItem == newItem
    }
}
