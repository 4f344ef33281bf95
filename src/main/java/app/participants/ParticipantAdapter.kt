/*
 * Keeps the rows in the public items list, which submit replaces as a whole, and binds each row
 * through ParticipantViewHolder with one secondary text.
 */
package app.participants

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemParticipantBinding
import app.navigation.ItemSource
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import nu.veldezo.event_core.data.model.Participant

/** Participant rows; with [showEvent] each row names the participant's event instead of the start number. */
class ParticipantAdapter(
    private val showEvent: Boolean,
    private val onClick: (Participant) -> Unit
) : RecyclerView.Adapter<ParticipantViewHolder>(), ItemSource {

    val items = mutableListOf<Participant>()

    fun submit(participants: List<Participant>) {
        items.clear()
        items.addAll(participants)
        // The whole list is reported changed, so every row rebinds and no item animations run.
        notifyDataSetChanged()
    }

    /**
     * Returns null instead of throwing for a position outside the list.
     */
    override fun itemAt(position: Int) = items.getOrNull(position)

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ParticipantViewHolder(DataBindingUtil.inflate<ItemParticipantBinding>(LayoutInflater.from(parent.context), R.layout.item_participant, parent, false), onClick)

    override fun onBindViewHolder(holder: ParticipantViewHolder, position: Int) {
        val participant = items[position]
        holder.bind(participant, if (showEvent) participant.event?.name else participant.start_number)
    }

    override fun onViewRecycled(holder: ParticipantViewHolder) {
        // Drops everything still queued on the holder's handler before unbinding, so nothing
        // queued while it showed the old row runs on the reused one.
        holder.handler.removeCallbacksAndMessages(null)
        holder.unbind()
    }
}
