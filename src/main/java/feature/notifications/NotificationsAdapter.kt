/*
 * Turns a flat notification list into RecyclerView rows. Notifications newer than 24 hours go
 * under a RECENT header and older ones under EARLIER, and a group that is empty loses its header.
 * With no rows, the adapter still reports one item, the empty state, whose holder gets the
 * settings callback. Every other view type is a layout resource that onCreateViewHolder inflates
 * directly, and binding the final row posts the next-page request.
 */
package feature.notifications

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemEmptyBinding
import app.ui.holder.EmptyNotificationsHolder
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import nu.veldezo.event_core.data.model.Notification
import nu.veldezo.event_core.feature.notifications.NotificationHeader

/**
 * The notifications under the headers RECENT (the last day) and EARLIER, or the empty state, whose
 * button opens the settings. Showing the last row asks for the next page.
 */
class NotificationsAdapter(
    private val onNotificationClicked: (Notification) -> Unit,
    private val onSettingsClicked: () -> Unit,
    private val loadNextPage: () -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds NotificationHeader and Notification objects in display order. When it is empty, the
     * single empty-state row is shown.
     */
    private var rows = emptyList<Any>()

    fun submitList(notifications: List<Notification>?) {
        // The cutoff is taken once per call. Rows are regrouped only on the next submitList, not
        // as time passes.
        val dayAgo = ZonedDateTime.now().minusDays(1)
        // partition keeps the input order inside each group, and a null list acts as empty. For
        // example, if submitted at 10:00, an item from 11:00 yesterday is recent, while one from
        // exactly 10:00 yesterday is earlier, because isAfter is strict.
        val (recent, earlier) = notifications.orEmpty().partition { it.date.isAfter(dayAgo) }
        // For example, two recent and one earlier notification give [RECENT, r1, r2, EARLIER, e1].
        // With none recent, the rows start at EARLIER.
        rows = listOf(NotificationHeader.RECENT to recent, NotificationHeader.EARLIER to earlier)
            .filter { it.second.isNotEmpty() }
            .flatMap { listOf(it.first) + it.second }
        // Every row is rebound, since items can move between groups or the list can become empty.
        notifyDataSetChanged()
    }

    /**
     * The count is at least one, so the empty-state row appears when rows is empty.
     */
    override fun getItemCount() = rows.size.coerceAtLeast(1)

    /**
     * getOrNull gives null only beyond the rows, which happens for position 0 when rows is empty.
     * The subtype checks run in order, and any other notification uses the general layout.
     */
    override fun getItemViewType(position: Int) = when (rows.getOrNull(position)) {
        null -> EmptyNotificationsHolder.DEFAULT_TYPE
        is NotificationHeader -> R.layout.item_notification_header
        is Notification.ParticipantPassed -> R.layout.item_notification_participant
        is Notification.ParticipantStarted -> R.layout.item_notification_participant_started
        is Notification.ParticipantFinished -> R.layout.item_notification_participant_finished
        is Notification.OfficialResults -> R.layout.item_notification_official_results
        else -> R.layout.item_notification_general
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Only the empty type gets a data-binding holder. Every other view type is itself a layout
        // id.
        if (viewType == EmptyNotificationsHolder.DEFAULT_TYPE) {
            val binding = DataBindingUtil.inflate<ItemEmptyBinding>(inflater, R.layout.item_empty, parent, false)
            return EmptyNotificationsHolder(binding, onSettingsClicked)
        }
        return NotificationHolder(inflater.inflate(viewType, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only NotificationHolder receives row data from this method. The empty-state holder is
        // bound through its constructor arguments alone.
        if (holder is NotificationHolder) holder.bind(rows[position])
        // Posted: the next page changes the list, which a RecyclerView refuses while it lays out.
        if (rows.isNotEmpty() && position == rows.size - 1) holder.itemView.post { loadNextPage() }
    }

    /**
     * It is inner so that bind can reach the adapter's onNotificationClicked.
     */
    private inner class NotificationHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val title = view.findViewById<TextView>(R.id.title)
        /**
         * These views are nullable so that a layout without them still binds, and each safe call
         * then skips the missing view.
         */
        private val text = view.findViewById<TextView?>(R.id.text)
        private val date = view.findViewById<TextView?>(R.id.date)
        private val initials = view.findViewById<TextView?>(R.id.initials)
        private val time = view.findViewById<TextView?>(R.id.time)
        private val unreadIndicator = view.findViewById<View?>(R.id.unreadIndicator)

        fun bind(row: Any) {
            // A header sets only its title from a string resource, and it returns before the
            // Notification cast.
            if (row is NotificationHeader) {
                title.setText(row.textRes)
                return
            }
            // submitList builds rows only from headers and notifications, so any other row is a
            // Notification.
            val notification = row as Notification
            title.text = notification.title
            text?.text = notification.message
            date?.text = notification.date.format(DateTimeFormatter.ofLocalizedDateTime(FormatStyle.SHORT))
            // The unread dot is visible exactly when read is false.
            unreadIndicator?.isVisible = !notification.read
            // Only the three participant subtypes supply initials. Other notifications set null,
            // so a recycled view doesn't keep stale initials.
            initials?.text = when (notification) {
                is Notification.ParticipantPassed -> notification.participant.getInitials()
                is Notification.ParticipantStarted -> notification.participant.getInitials()
                is Notification.ParticipantFinished -> notification.participant.getInitials()
                else -> null
            }
            // Only finished-participant notifications show a time. Every other row clears the
            // field.
            time?.text = (notification as? Notification.ParticipantFinished)?.participant?.getFormattedFinishTime()
            // The listener is replaced on each bind, so a recycled view reports the notification
            // it currently shows.
            itemView.setOnClickListener { onNotificationClicked(notification) }
        }
    }
}
