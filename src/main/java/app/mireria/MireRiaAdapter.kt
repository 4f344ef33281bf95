/*
 * Builds the rows of the events overview list: headers, a horizontal list of sports, horizontal
 * lists of events per category, and a country list. submitList diffs the new rows against items
 * through EventsDiffCallback, then replaces items. When countries are set, they are appended as
 * one final row. Binding fills each row's nested adapter or views. Horizontal scroll states are
 * stored in savedStates by adapter position, on recycle or on an event click, and restored on the
 * next bind. Clicks become EventFilterPreset values or events and go to the constructor callbacks.
 */
package app.mireria

import android.os.Parcelable
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemCountriesBinding as CountriesBinding
import app.databinding.ItemMireRiaHeaderBinding as MireRiaHeaderBinding
import app.databinding.ItemHorizontalEventListBinding as HorizontalEventListBinding
import app.databinding.ItemHorizontalSportsListBinding as HorizontalSportsListBinding
import app.listeners.Clearable
import app.navigation.setItemClick
import app.overviewholders.CountryListViewHolder
import app.overviewholders.EventListViewHolder
import app.overviewholders.EventSpacingDecoration
import app.overviewholders.OverviewHeaderViewHolder
import app.overviewholders.SportsListViewHolder
import app.overviewholders.SportsSpacingDecoration
import app.overviewitems.ShowAllItem
import app.overviewlists.CategoryDiffCallback
import app.overviewlists.SportsDiffCallback
import app.views.ViewClickListener
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import ext.countryName
import nu.veldezo.event_core.data.model.CountryCount
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.EventCategory
import nu.veldezo.event_core.data.model.EventCategoryCollection
import nu.veldezo.event_core.data.model.EventFilterPreset
import nu.veldezo.event_core.data.model.SportCount
import nu.veldezo.event_core.feature.events_overview.model.MireRiaHeaderType
import ui.holder.StatefulViewHolder

class MireRiaAdapter(
    private val showTeams: Boolean,
    private val showOrganizer: Boolean,
    private val onItemClick: (Any) -> Unit,
    private val onAllCountriesClick: () -> Unit,
    private val onEventClick: (Event) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * EventsDiffCallback reads this as the old list, so it must still hold the displayed rows
     * while a diff is calculated.
     */
    val items = mutableListOf<Any>()
    /**
     * Nested layout manager states keyed by adapter position; an entry is only overwritten, never
     * removed, so whatever row later binds at that position restores it.
     */
    private val savedStates = SparseArray<Parcelable>()

    /**
     * Last list passed to submitList, without the countries row, so the countries setter can
     * resubmit it.
     */
    private var rows = emptyList<Any>()

    var showSearch = true
    var showEmpty = false

    /** The countries row, kept below the submitted rows. */
    var countries = emptyList<CountryCount>()
        set(value) {
            field = value
            // Re-diffs at once with the new countries; an empty list removes the countries row.
            submitList(rows)
        }

    fun submitList(list: List<Any>) {
        rows = list
        // The countries go in as a single row, not one row per country: three submitted rows plus
        // five countries give four items, the last being the five-country list.
        val newItems = if (countries.isEmpty()) list else list + listOf(countries)
        // The diff must be calculated before items is cleared, because the callback reads
        // adapter.items as the old list; two List rows of equal size count as the same item and
        // are then compared by equality.
        val result = DiffUtil.calculateDiff(EventsDiffCallback(this, newItems))
        items.clear()
        items.addAll(newItems)
        result.dispatchUpdatesTo(this)
    }

    override fun getItemCount() = items.size

    /**
     * A List row is typed by its first element, so an empty list, like any unknown item, gets -1.
     */
    override fun getItemViewType(position: Int): Int {
        return when (val item = items[position]) {
            // Header
            is MireRiaHeaderType -> 1

            // Sports or countries
            is List<*> -> when (item.firstOrNull()) {
                is SportCount -> 2
                is CountryCount -> 4
                else -> -1
            }

            // Categorized events with show all options
            is EventCategoryCollection -> 3
            else -> -1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        when (holder) {
            is OverviewHeaderViewHolder -> {
                // Populate header with correct data
                val header = item as MireRiaHeaderType

                with(holder.binding) {
                    title.setText(header.titleRes)

                    // Without an arrow the header is hidden from clicks
                    arrow.isVisible = header.showArrow
                    // A recycled holder may still carry the click of an earlier header with an
                    // arrow, so an arrowless header explicitly drops the listener and
                    // clickability.
                    if (header.showArrow) {
                        holder.setItemClick(holder.onClick)
                    } else {
                        root.setOnClickListener(null)
                        root.isClickable = false
                        root.isFocusable = false
                    }
                }
            }
            is SportsListViewHolder -> {
                // Restore RV layout manager state
                val items = item as List<SportCount>
                val spacing = holder.binding.root.resources.getDimensionPixelSize(R.dimen.spacing_general)

                // Restores the horizontal scroll saved for this position, if any, before the
                // nested list is refilled.
                savedStates.get(position)?.let { holder.layoutManager.onRestoreInstanceState(it) }

                // Holders are rebound many times; without removing the previous decoration, each
                // bind would add another and the spacing would grow.
                with(holder.binding) {
                    // Remove old spacing decoration and add new one
                    holder.decoration?.let { recycler.removeItemDecoration(it) }
                    val decoration = SportsSpacingDecoration(spacing)
                    recycler.addItemDecoration(decoration)
                    holder.decoration = decoration
                }

                // Populate list of sports
                with(holder.adapter) {

                    // As in submitList, the diff is taken while sports still holds the old
                    // entries.
                    val result = DiffUtil.calculateDiff(SportsDiffCallback(this, items))
                    sports.clear()
                    sports.addAll(items)
                    result.dispatchUpdatesTo(this)
                }
            }
            is EventListViewHolder -> {
                // Restore RV layout manager state
                val item = item as EventCategoryCollection
                val spacing = holder.binding.root.resources.getDimensionPixelSize(R.dimen.spacing_general)

                // Same restore as for sports, keyed by the row's adapter position.
                savedStates.get(position)?.let { holder.layoutManager.onRestoreInstanceState(it) }

                with(holder.binding) {
                    // Remove old spacing decoration and add new one
                    holder.decoration?.let { recycler.removeItemDecoration(it) }
                    val decoration = EventSpacingDecoration(spacing)
                    recycler.addItemDecoration(decoration)
                    holder.decoration = decoration
                }

                // Populate list of events
                with(holder.adapter) {
                    // Create a combined list of events and if there are extra events, add a show all item
                    val combinedList = mutableListOf<Any>()
                    combinedList.addAll(item.events)

                    // A ShowAllItem is added only when there are more events than shown: 10 events
                    // with totalCount 25 give 11 entries, the last being ShowAllItem(category,
                    // 25); with totalCount 10 there is none.
                    if (item.totalCount > item.events.size) {
                        combinedList.add(ShowAllItem(item.category, item.totalCount))
                    }

                    // The diff must run before categories is cleared, since that is the old list
                    // it compares against.
                    val result = DiffUtil.calculateDiff(CategoryDiffCallback(this, combinedList))
                    categories.clear()
                    categories.addAll(combinedList)
                    result.dispatchUpdatesTo(this)
                }
            }
            is CountryListViewHolder -> {
                // Populate list of countries
                val items = item as List<CountryCount>
                with(holder) {
                    val context = binding.root.context
                    // The holder may have been bound before, so earlier country views are removed
                    // to avoid duplicates.
                    binding.countries.removeAllViews()
                    items.forEach {
                        val parent = binding.countries
                        // Inflated unattached so the layout params come from the parent, then
                        // added explicitly.
                        val countryLayout = LayoutInflater.from(context).inflate(R.layout.country, parent, false)
                        parent.addView(countryLayout)

                        val amountText = countryLayout.requireView<TextView>(R.id.eventsAmount)
                        val flag = countryLayout.requireView<ImageView>(R.id.flag)
                        countryLayout.requireView<CardView>(R.id.flagCard)
                        val nameText = countryLayout.requireView<TextView>(R.id.name)

                        flag.setImageResource(it.country.flagResource)
                        nameText.text = it.country.countryName()
                        // The count is used both to pick the plural form and as the format
                        // argument, so a count of 1 selects the singular text.
                        amountText.text = context.resources.getQuantityString(R.plurals.general_events_amount, it.count, it.count)
                        countryLayout.setOnClickListener(ViewClickListener(this, it))
                    }
                }
            }
            else -> Unit
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // Only 1, 2 and 3 are matched, so every other view type, including 4 and -1, creates a
        // country list holder.
        return when (viewType) {
            1 -> {
                OverviewHeaderViewHolder(MireRiaHeaderBinding.inflate(inflater, parent, false)) {
                    val item = items[it] as MireRiaHeaderType

                    // SPORTS maps to null, and the elvis return ends the click without calling
                    // onItemClick.
                    onItemClick(
                        when (item) {
                            MireRiaHeaderType.SPORTS -> null
                            MireRiaHeaderType.TODAY -> EventFilterPreset.Today
                            MireRiaHeaderType.UPCOMING -> EventFilterPreset.Upcoming
                            MireRiaHeaderType.FINISHED -> EventFilterPreset.Finished
                        } ?: return@OverviewHeaderViewHolder
                    )
                }
            }
            2 -> {
                SportsListViewHolder(HorizontalSportsListBinding.inflate(inflater, parent, false)) {
                    onItemClick(EventFilterPreset.Sport(it))
                }
            }
            3 -> {
                EventListViewHolder(
                    HorizontalEventListBinding.inflate(inflater, parent, false),
                    { onItemClick(it) },
                    { holder, event ->
                        // Save the layout manager state so it can be restored on the next bind
                        savedStates.put(holder.bindingAdapterPosition, holder.layoutManager.onSaveInstanceState())
                        onEventClick(event)
                    },
                    {
                        // Maps the category of a show-all click to the matching filter preset.
                        onItemClick(
                            when (it.category) {
                                EventCategory.TODAY -> EventFilterPreset.Today
                                EventCategory.UPCOMING -> EventFilterPreset.Upcoming
                                EventCategory.FINISHED -> EventFilterPreset.Finished
                            }
                        )
                    }
                )
            }
            else -> {
                // A single country click filters by its alpha2 code, while the all-countries
                // action goes to onAllCountriesClick.
                CountryListViewHolder(
                    CountriesBinding.inflate(inflater, parent, false),
                    { onItemClick(EventFilterPreset.Country(it.alpha2)) },
                    { onAllCountriesClick() },
                )
            }
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        // A holder that is a StatefulViewHolder only has its state saved; unbind runs just for
        // Clearable holders that are not stateful.
        if (holder is StatefulViewHolder) {
            // Save RV layout manager state
            savedStates.put(holder.bindingAdapterPosition, holder.stateHolder().onSaveInstanceState())
        } else if (holder is Clearable) {
            holder.unbind()
        }
    }
}

// Looks up a view of an inflated layout and fails when it is missing
private fun <T : View> View.requireView(id: Int): T =
    findViewById<T>(id) ?: throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(id)))
