/*
 * Flattens a ranking page into items, which mix Participant objects with four marker objects
 * compared by identity, and uses each item's layout id as its view type. setParticipants rebuilds
 * the list and redraws all rows. Binding a loader row posts the matching load callback, so
 * reaching either end requests the adjacent page.
 */
package app.ranking

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemInfoBinding
import app.databinding.ItemLoaderBinding
import app.databinding.ItemNoRankingBinding
import app.databinding.ItemParticipantRankingBinding
import app.event.EventHolder
import app.navigation.setItemClick
import coil.load
import coil.util.CoilUtils
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.RaceState

/**
 * The participants of a ranking, with loaders for the previous and next pages, a row for an empty
 * ranking and, when [showSettings] is set and no participant is linked, a row that opens the settings
 */
class ParticipantAdapter(
    private val showSettings: Boolean,
    private val onParticipantClick: (Any) -> Unit,
    private val loadPrevious: () -> Unit,
    private val loadNext: () -> Unit,
    private val openSettings: (() -> Unit)?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @JvmField
    val items = ArrayList<Any>()

    /**
     * -1 means no linked participant, and only then can setParticipants add the settings row.
     */
    @JvmField
    var selectedId = -1L

    /**
     * When set, replaces each participant's own race state in deciding what a row shows.
     */
    var selectedState: RaceState? = null

    fun setParticipants(participants: List<Participant>, hasPrevious: Boolean, hasNext: Boolean) {
        items.clear()
        // Order is settings, previous loader, participants or the empty row, then next loader. For
        // example, no participants with both flags and a linked participant gives PREVIOUS, EMPTY,
        // NEXT.
        if (showSettings && openSettings != null && selectedId == -1L) items.add(SETTINGS)
        if (hasPrevious) items.add(PREVIOUS)
        items.addAll(participants)
        if (participants.isEmpty()) items.add(EMPTY)
        if (hasNext) items.add(NEXT)
        notifyDataSetChanged()
    }

    fun refreshItem(position: Int) = notifyItemChanged(position)

    override fun getItemCount() = items.size

    /**
     * PREVIOUS and NEXT share the loader layout, and onBindViewHolder decides which one loads.
     */
    override fun getItemViewType(position: Int) = when (items[position]) {
        is Participant -> R.layout.item_participant_ranking
        EMPTY -> R.layout.item_no_ranking
        SETTINGS -> R.layout.item_info
        else -> R.layout.item_loader
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        val holder = object : RecyclerView.ViewHolder(view) {}
        when (viewType) {
            R.layout.item_participant_ranking -> {
                // The binding is kept in the view's tag for onBindViewHolder to reuse.
                view.tag = ItemParticipantRankingBinding(null, view)
                holder.setItemClick { onParticipantClick(items[it]) }
            }
            R.layout.item_info -> {
                ItemInfoBinding(null, view)
                // The info row has no bind step, so its title is set once here.
                view.findViewById<TextView>(R.id.title).setText(R.string.ranking_link_profile)
                holder.setItemClick { openSettings?.invoke() }
            }
            R.layout.item_no_ranking -> ItemNoRankingBinding(null, view)
            else -> ItemLoaderBinding(null, view)
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = items[position]) {
            is Participant -> bind(holder.itemView.tag as ItemParticipantRankingBinding, item)
            // Posted rather than called directly, so any adapter change the load triggers happens
            // after the current layout pass.
            PREVIOUS -> holder.itemView.post { loadPrevious() }
            NEXT -> holder.itemView.post { loadNext() }
        }
    }

    private fun bind(binding: ItemParticipantRankingBinding, participant: Participant) {
        binding.setParticipant(participant)
        // Before the race a row shows the start number and no elapsed time; otherwise it shows the
        // position and elapsed time.
        val before = (selectedState ?: participant.state.raceState) == RaceState.BEFORE
        binding.primaryText.text = if (before) participant.start_number.orEmpty() else participant.getPositionText()
        binding.primaryText.setTextColor(
            if (participant.id == selectedId) {
                EventHolder.selectedEvent?.primaryColor?.let { Color.parseColor(it) }
                    ?: ContextCompat.getColor(EventHolder.context, R.color.colorPrimary)
            } else {
                binding.distanceText.currentTextColor
            }
        )
        binding.distanceText.text = participant.getFullName()
        binding.elapsedText.text = if (before) "" else participant.formattedElapsed
        binding.progress.visibility = View.GONE
        binding.followButton.visibility = View.GONE
        binding.initials.text = participant.getInitials()
        // A recycled view may still show or be loading the previous participant's image, so both
        // are cleared first.
        CoilUtils.clear(binding.image)
        binding.image.setImageDrawable(null)
        val imageUrl = participant.profile?.imageUrl
        binding.initials.visibility = if (imageUrl == null) View.VISIBLE else View.GONE
        if (imageUrl != null) binding.image.load(imageUrl)
    }

    private companion object {
        val SETTINGS = Any()
        val PREVIOUS = Any()
        val NEXT = Any()
        val EMPTY = Any()
    }
}
