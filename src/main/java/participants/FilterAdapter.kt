/*
 * Shows races as selectable titles. The owner fills items, sets selectedRaceId and notifies the
 * adapter; a click reports the race in the tapped row.
 */
package participants

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.HorizontalRaceItemBinding
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import nu.veldezo.event_core.data.model.Race

/** The race chips above the participants: the selected one is marked, a click selects a race. */
class FilterAdapter(private val onRaceSelected: (Race) -> Unit) : RecyclerView.Adapter<FilterAdapter.RaceHolder>() {

    /**
     * -1 marks no selection, so no race is shown as selected unless one has id -1.
     */
    @JvmField
    var selectedRaceId = -1L

    @JvmField
    val items = mutableListOf<Race>()

    class RaceHolder(val binding: HorizontalRaceItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RaceHolder {
        val holder = RaceHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.horizontal_race_item, parent, false))
        // The listener is set once per holder and reads the position at click time; getOrNull
        // turns NO_POSITION (-1) into no call.
        holder.binding.title.setOnClickListener {
            items.getOrNull(holder.bindingAdapterPosition)?.let(onRaceSelected)
        }
        return holder
    }

    override fun onBindViewHolder(holder: RaceHolder, position: Int) {
        val race = items[position]
        // An empty race name shows the all-races label.
        holder.binding.title.text = race.name.ifEmpty { holder.itemView.context.getString(R.string.find_participants_all_races) }
        holder.binding.title.isSelected = race.id == selectedRaceId
    }

    override fun getItemCount() = items.size
}
