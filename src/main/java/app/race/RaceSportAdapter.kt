/*
 * Binds races to rows that show a sport icon, the race name and a formatted time. races is a
 * public mutable list with no setter logic, so whoever changes it must notify the adapter;
 * RaceDiffCallback reads it as the old list.
 */
package app.race

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.graphics.ColorUtils
import androidx.core.view.isInvisible
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ListItemRaceSportBinding
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.data.model.Sport

class RaceSportAdapter : RecyclerView.Adapter<RaceSportViewHolder>() {

    val races = arrayListOf<Race>()

    override fun getItemCount(): Int {
        return races.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RaceSportViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<ListItemRaceSportBinding>(
            inflater,
            R.layout.list_item_race_sport,
            parent,
            false
        )
        return RaceSportViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RaceSportViewHolder, position: Int) {
        val race = races[position]

        // Set icon for sport
        val sport = race.sport
        if (sport != Sport.UNKNOWN) {
            val sportColor = sport.getColor(holder.itemView.context)
            // The background uses the sport colour at alpha 30 of 255, about 12% opacity, behind
            // an icon tinted in the full colour.
            holder.binding.icon.backgroundTintList =
                ColorStateList.valueOf(ColorUtils.setAlphaComponent(sportColor, 30))
            holder.binding.icon.setImageResource(sport.iconRes)
            holder.binding.icon.imageTintList = ColorStateList.valueOf(sportColor)
        }
        // Unknown sports hide the icon but keep its space; because the branch above is skipped, a
        // recycled row keeps its old icon, only invisible.
        holder.binding.icon.isInvisible = race.sport == Sport.UNKNOWN

        // Set text
        holder.binding.title.text = race.name
        holder.binding.subtitle.text =
            race.formatRaceTime(holder.binding.root.context, true)
    }
}
