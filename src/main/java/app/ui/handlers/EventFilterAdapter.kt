/*
 * Builds the filter sheet's rows. Each item's EventFilterKey ordinal is its view type, which
 * onCreateViewHolder maps back to the key to pick a data-bound holder. The holders get their
 * callbacks from FilterItemHandler. FilterItemHandler.onFilterSelected toggles keys in activeKeys
 * and asks for a rebind, and binding sets only the activated state.
 */
package app.ui.handlers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.views.CountryViewHolder
import app.views.DateFilterViewHolder
import app.views.RaceStateViewHolder
import app.views.RangeSliderViewHolder
import app.views.SportFilterViewHolder
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import event.EventFilter
import nu.veldezo.event_core.data.model.Sport
import nu.veldezo.event_core.feature.events_filter_map.filter.EventFilterKey

/** The rows of the event filter sheet, one holder per [EventFilterKey]; active rows show as activated. */
class EventFilterAdapter(
    private val fragmentManager: FragmentManager,
    private val sports: List<Sport>,
    @JvmField val showCountry: Boolean,
    private val handler: FilterItemHandler,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Replaced from outside; FilterDiffCallback reads it as the old list.
     */
    @JvmField val items = mutableListOf<FilterItem>()
    /**
     * The keys whose rows are open, toggled by FilterItemHandler.onFilterSelected.
     */
    @JvmField val activeKeys = mutableSetOf<EventFilterKey>()
    @JvmField var filter: EventFilter? = null

    /**
     * The ordinal is turned back into a key through EventFilterKey.values(), so the view type and
     * the holder always match within one run.
     */
    override fun getItemViewType(position: Int) = items[position].key.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflates a data-binding layout for the parent without attaching it; each call site picks
        // the binding type.
        fun <T : ViewDataBinding> inflate(layout: Int): T = DataBindingUtil.inflate(LayoutInflater.from(parent.context), layout, parent, false)
        // The when must cover every key, so a new key needs its own holder here.
        return when (EventFilterKey.values()[viewType]) {
            EventFilterKey.SPORT -> SportFilterViewHolder(inflate(R.layout.item_event_filter_sport), sports, handler::onFilterSelected, handler::onSport)
            // The date holder shows its pickers through the fragment manager given to this
            // adapter.
            EventFilterKey.DATE -> DateFilterViewHolder(inflate(R.layout.item_event_filter_date_range), { it.show(fragmentManager, null) }, handler::onFilterSelected, handler::onDateRange)
            EventFilterKey.COUNTRY -> CountryViewHolder(inflate(R.layout.item_event_filter_country), handler::onCountry)
            EventFilterKey.DISTANCE -> RangeSliderViewHolder(inflate(R.layout.item_event_filter_distance), handler::onDistance)
            EventFilterKey.STATE -> RaceStateViewHolder(inflate(R.layout.item_event_filter_race_state), handler::onRaceStates)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The row is activated exactly when its key is in activeKeys.
        holder.itemView.isActivated = items[position].key in activeKeys
    }

    override fun getItemCount() = items.size
}
