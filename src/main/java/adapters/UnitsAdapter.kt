/*
 * Shows one row per EventUnit with its name resource. The selectedIcon view shows when the unit's
 * type equals any of the three stored unit preferences, whatever the unit's category. Setting
 * units redraws the list, and a tap passes the unit's type to the callback.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import event.EventUnit
import event.UnitType
import preferences.PreferencesHolder

/** The units, the stored one of each type marked; a tap hands its type to [onSelect]. */
class UnitsAdapter(private val onSelect: (UnitType) -> Unit) : RecyclerView.Adapter<UnitsAdapter.UnitHolder>() {
    var units: List<EventUnit> = emptyList()
        set(value) {
            field = value
            // No diff is computed, so every row is rebound after each assignment.
            notifyDataSetChanged()
        }

    class UnitHolder(parent: ViewGroup) :
        RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_settings_unit, parent, false))

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = UnitHolder(parent)

    override fun onBindViewHolder(holder: UnitHolder, position: Int) {
        val unit = units[position]
        holder.itemView.findViewById<TextView>(R.id.title).setText(unit.nameRes)
        /**
         * The preferences are read at bind time, so the marks change only when rows are rebound.
         */
        holder.itemView.findViewById<android.view.View>(R.id.selectedIcon).isVisible =
            unit.type in setOf(PreferencesHolder.getUnitDistance(), PreferencesHolder.getUnitSpeed(), PreferencesHolder.getUnitTemperature())
        holder.itemView.setOnClickListener { onSelect(unit.type) }
    }

    override fun getItemCount() = units.size
}
