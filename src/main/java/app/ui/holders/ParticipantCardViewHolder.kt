/*
 * View holder for a participant card. The binding root must be a ConstraintLayout or construction
 * throws ClassCastException, and setItemClick wires the Participant callback once, when the holder
 * is created.
 */
package app.ui.holders

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.databinding.PagerItemParticipantBinding as ParticipantCardBinding
import app.navigation.setItemClick
import nu.veldezo.event_core.data.model.Participant

class ParticipantCardViewHolder(val binding: ParticipantCardBinding, onClick: (Participant) -> Unit) :
    RecyclerView.ViewHolder(binding.root as ConstraintLayout) {
    init {
        setItemClick(this, onClick)
    }
}
