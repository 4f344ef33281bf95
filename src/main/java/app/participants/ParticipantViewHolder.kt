/*
 * Shows one participant row and keeps its progress ring updated while the row is bound.
 * Construction wires the click handler and colors the ring with the selected event's primary
 * color, falling back to colorAccent when there is none. bind fills the text and image, then
 * restarts a ProgressUpdater loop on a main-thread handler. unbind clears the image and stops that
 * loop, which otherwise keeps reposting itself.
 */
package app.participants

import android.graphics.Color
import android.os.Handler
import android.os.Looper
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import coil.clear
import coil.load
import app.databinding.ItemParticipantBinding
import app.event.EventHolder
import app.listeners.Clearable
import app.navigation.setItemClick
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import nu.veldezo.event_core.data.model.Participant

class ParticipantViewHolder(
    val binding: ItemParticipantBinding,
    onItemClick: (Participant) -> Unit
) : RecyclerView.ViewHolder(binding.root), Clearable {

    val handler = Handler(Looper.getMainLooper())

    init {
        setItemClick(this, onItemClick)
        (binding.progress).apply {
            val event = EventHolder.selectedEvent
            val primaryColor = event?.primaryColor
            setFinishedStrokeColor(
                primaryColor?.let { Color.parseColor(it) }
                    ?: ContextCompat.getColor(EventHolder.context, R.color.colorAccent)
            )
        }
    }

    fun bind(participant: Participant, subtitle: String?) {
        binding.name.text = participant.getFullName()
        binding.initials.text = participant.getInitials()
        binding.subtitle.text = subtitle
        participant.profile?.imageUrl?.let { binding.image.load(it) }
        // Drops the previously bound participant's loop, so a recycled row never runs two updaters
        // at once.
        handler.removeCallbacksAndMessages(null)
        handler.post(ProgressUpdater(this, participant))
    }

    /**
     * Removing the handler callbacks here is what stops the once-a-second progress updates for
     * this row.
     */
    override fun unbind() {
        binding.image.clear()
        binding.image.setImageDrawable(null)
        handler.removeCallbacksAndMessages(null)
    }
}
