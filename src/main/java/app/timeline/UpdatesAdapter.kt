/*
 * Renders the timeline as one RecyclerView with mixed rows. getItemViewType maps each item to the
 * layout resource it inflates, and onCreateViewHolder uses that id to choose the holder. The
 * load_next marker and any other unknown item get a loader; every other item gets an ItemHolder
 * with click wiring. onBindViewHolder fills the views by item kind and nests a RowAdapter for
 * shortcuts and sponsors. Binding the load_next row asks for the next page.
 */
package app.timeline

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.navigation.setItemClick
import app.navigation.setViewClick
import app.paging.LoadNextViewHolder
import coil.load
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import datetime.formatLocalized
import java.time.ZonedDateTime
import java.time.format.FormatStyle
import nu.veldezo.event_core.data.model.ListShortcut
import nu.veldezo.event_core.data.model.ListUpdate
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Sponsor
import nu.veldezo.event_core.feature.timeline.UpdateHeaderType

/**
 * The timeline's list: section headers, the shortcuts row, the updates, "updates_empty" and
 * "load_next". A tap hands the tapped item (or shortcut or sponsor) to [onClick].
 */
class UpdatesAdapter(
    private val onClick: (Any) -> Unit,
    private val onLiveTracking: (Any) -> Unit,
    private val loadNextPage: () -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Exposed as a field so other code can replace its contents and diff against it. The type of
     * each entry decides its row.
     */
    @JvmField
    val items = mutableListOf<Any>()

    override fun getItemCount() = items.size

    /**
     * The checks run in order. Any Collection is the shortcuts row, and anything unmatched,
     * including "load_next", gets the loader layout.
     */
    override fun getItemViewType(position: Int) = when (items[position]) {
        is UpdateHeaderType -> R.layout.item_header
        is Collection<*> -> R.layout.item_horizontal_info_list
        is ListUpdate.Featured -> R.layout.item_update_featured
        is ListUpdate.General -> R.layout.item_update_general
        is ListUpdate.ParticipantStarted -> R.layout.item_update_participant_started
        is ListUpdate.ParticipantFinished -> R.layout.item_update_participant_finished
        is ListUpdate.Selfie -> R.layout.item_update_selfie
        is ListUpdate.Partners -> R.layout.item_horizontal_sponsor_list
        "updates_empty" -> R.layout.item_updates_empty
        else -> R.layout.item_loader
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The loader holder gets no click listener, so loader rows ignore taps.
        if (viewType == R.layout.item_loader) return LoadNextViewHolder.create(parent)
        val holder = ItemHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))
        // The position is read against items at click time, so the click always follows the
        // current list.
        holder.setItemClick { position -> onClick(items[position]) }
        // Only started-participant rows wire the live tracking button. A tap on that button passes
        // the row's item to onLiveTracking.
        if (viewType == R.layout.item_update_participant_started) {
            holder.setViewClick(holder.itemView.findViewById(R.id.liveTrackingButton)) { position -> onLiveTracking(items[position]) }
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val view = holder.itemView
        // An item that matches no branch, such as "updates_empty", binds nothing and keeps its
        // inflated layout. For "load_next", loadNextPage is posted to the view, so it runs after
        // the current layout pass and not during binding.
        when (val item = items[position]) {
            is UpdateHeaderType -> {
                view.text(R.id.title, view.context.getString(item.titleRes))
                // The info icon is shown only when the header type has directions.
                view.findViewById<View>(R.id.infoIcon).isVisible = item.directions != null
            }
            is Collection<*> -> (view as RecyclerView).adapter =
                RowAdapter(item.filterIsInstance<ListShortcut>(), R.layout.item_timeline_info) { row, shortcut ->
                    row.text(R.id.title, shortcut.title)
                    // Only the ListShortcut elements of the collection are shown; other elements
                    // are dropped. Each bind sets a new RowAdapter.
                    row.text(R.id.subtitle, shortcut.subtitle)
                }
            is ListUpdate.Partners -> (view as RecyclerView).adapter =
                RowAdapter(item.sponsors, R.layout.item_timeline_sponsor) { row, sponsor: Sponsor ->
                    row.text(R.id.title, sponsor.id)
                    // Sponsor rows show the sponsor id as their title and load the image from
                    // imageUrl.
                    row.findViewById<ImageView>(R.id.image).load(sponsor.imageUrl)
                }
            is ListUpdate.Featured -> {
                view.text(R.id.title, item.title)
                view.text(R.id.text, item.text)
                view.date(item.date)
                view.findViewById<ImageView>(R.id.image).load(item.imageUrl)
            }
            is ListUpdate.General -> {
                view.text(R.id.title, item.title)
                view.text(R.id.text, item.text)
                view.date(item.date)
            }
            is ListUpdate.ParticipantStarted -> view.participant(item.participant, item.date, null)
            is ListUpdate.ParticipantFinished -> view.participant(item.participant, item.date, item.participant.getFormattedFinishTime())
            is ListUpdate.Selfie -> {
                view.text(R.id.title, item.title)
                view.date(item.date)
                view.findViewById<ImageView>(R.id.image).load(item.imageUrl)
            }
            "load_next" -> view.post { loadNextPage() }
        }
    }

    /**
     * Sets the text of the child with this id; a null value leaves the view empty.
     */
    private fun View.text(id: Int, value: String?) {
        findViewById<TextView>(id).text = value
    }

    /**
     * Dates use the medium localized style, and a null date empties the date view.
     */
    private fun View.date(date: ZonedDateTime?) = text(R.id.date, date?.formatLocalized(FormatStyle.MEDIUM))

    /**
     * Shared by started and finished rows; started rows pass a null time.
     */
    private fun View.participant(participant: Participant, date: ZonedDateTime?, time: String?) {
        text(R.id.title, participant.getFullName())
        text(R.id.initials, participant.getInitials())
        // The time view is optional, so layouts without it are skipped through the nullable
        // lookup.
        findViewById<TextView?>(R.id.time)?.text = time
        date(date)
        findViewById<ImageView>(R.id.image).load(participant.profile?.imageUrl)
    }

    /**
     * A plain holder with no fields, so views are looked up on each bind. FollowingAdapter uses it
     * as well.
     */
    class ItemHolder(view: View) : RecyclerView.ViewHolder(view)

    /** A horizontal row of shortcuts or sponsors; a tap hands on the tapped one. */
    private inner class RowAdapter<T : Any>(
        private val rowItems: List<T>,
        private val layout: Int,
        private val bind: (View, T) -> Unit,
    ) : RecyclerView.Adapter<ItemHolder>() {
        override fun getItemCount() = rowItems.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ItemHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false)).apply {
                // A row tap passes the shortcut or sponsor itself to the outer adapter's onClick,
                // not the row's parent item.
                setItemClick { position -> onClick(rowItems[position]) }
            }

        /**
         * bind fills the inflated layout for one element.
         */
        override fun onBindViewHolder(holder: ItemHolder, position: Int) = bind(holder.itemView, rowItems[position])
    }
}
