/*
 * An adapter for participant cards. It holds a mutable list, inflates each card from
 * pager_item_participant with the click handler, and fills in the name and initials. It also
 * serves items by position and finds a participant's position by id, which the map's selection
 * handling uses.
 */
package event.tracking

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.PagerItemParticipantBinding
import app.navigation.ItemSource
import app.ui.holders.ParticipantCardViewHolder
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import nu.veldezo.event_core.data.model.Participant

/** The cards of the followed participants under the tracking map. */
class TrackingListAdapter(private val onClick: (Participant) -> Unit) :
    RecyclerView.Adapter<ParticipantCardViewHolder>(), ItemSource {

    /**
     * As a plain field, the list is changed directly by callers, who must then notify the adapter.
     */
    @JvmField val items = mutableListOf<Participant>()

    /**
     * Returns -1 when no item has the id; with duplicates, the first match wins.
     */
    fun positionOf(participantId: Long) = items.indexOfFirst { it.id == participantId }

    /**
     * Throws for a position outside 0 until the list size.
     */
    override fun itemAt(position: Int) = items[position]

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ParticipantCardViewHolder(
        DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.pager_item_participant, parent, false),
        onClick
    )

    override fun onBindViewHolder(holder: ParticipantCardViewHolder, position: Int) {
        val participant = items[position]
        holder.binding.name.text = participant.getFullName()
        holder.binding.initials.text = participant.getInitials()
    }
}
