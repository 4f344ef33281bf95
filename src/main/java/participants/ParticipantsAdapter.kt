/*
 * Builds one flat row list from a settings marker, the participants and a loader marker, and uses
 * each row's layout id as its view type. The loader row asks the owner for the next page when it
 * is bound, and recycled participant holders drop their queued callbacks.
 */
package participants

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemParticipantBinding
import app.databinding.ItemSettingsButtonBinding
import app.listeners.Clearable
import app.navigation.ItemSource
import app.participants.ParticipantViewHolder
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import nu.veldezo.event_core.data.model.Participant

/** Participants, after a settings row when [showSettingsUi], and a loader row that asks for the next page while more pages exist. */
class ParticipantsAdapter(
    private val showSettingsUi: Boolean = false,
    private val participantSelectedAction: (Any) -> Unit = {},
    private val openSettingsAction: () -> Unit = {},
    private val loadNextPageAction: () -> Unit = {}
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ItemSource {

    // Mixes Participant objects with the SETTINGS and LOADER markers, which match only by
    // identity.
    private val items = mutableListOf<Any>()

    private class RowHolder(binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    // Rebuilds the whole list on each call. With settings shown, three participants and a next
    // page, it becomes [SETTINGS, p1, p2, p3, LOADER], five rows.
    fun submit(participants: List<Participant>, hasNextPage: Boolean) {
        items.clear()
        if (showSettingsUi) items.add(SETTINGS)
        items.addAll(participants)
        if (hasNextPage) items.add(LOADER)
        notifyDataSetChanged()
    }

    override fun itemAt(position: Int) = items.getOrNull(position)

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = when (items[position]) {
        SETTINGS -> R.layout.item_settings_button
        LOADER -> R.layout.item_loader
        else -> R.layout.item_participant
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The view type is the layout id itself, so it is inflated directly; the loader layout
        // falls through to a plain RowHolder.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), viewType, parent, false)
        return when (binding) {
            is ItemParticipantBinding -> ParticipantViewHolder(binding) { participantSelectedAction(it) }
            is ItemSettingsButtonBinding -> RowHolder(binding).also {
                binding.button.setText(R.string.find_participants_settings)
                binding.button.setOnClickListener { openSettingsAction() }
            }
            else -> RowHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // Posted rather than called directly, so the owner can change the data after the bind pass
        // ends; each new bind of the loader posts another request.
        if (item === LOADER) holder.itemView.post { loadNextPageAction() }
        if (holder is ParticipantViewHolder && item is Participant) holder.bind(item, item.start_number)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        // removeCallbacksAndMessages(null) clears every pending message of the holder's handler
        // before the holder is reused.
        if (holder is ParticipantViewHolder) holder.handler.removeCallbacksAndMessages(null)
        (holder as? Clearable)?.unbind()
    }

    private companion object {
        val SETTINGS = Any()
        val LOADER = Any()
    }
}
