/*
 * View holder for a Race card. binding.h is cast to ConstraintLayout as the item view, and the
 * click callback is wired once, at construction.
 */
package app.ui.holders

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.m0_2
import androidx.recyclerview.widget.RecyclerView
import app.navigation.setItemClick
import nu.veldezo.event_core.data.model.Race

class EventCardViewHolder(val binding: m0_2, onClick: (Race) -> Unit) :
    RecyclerView.ViewHolder(binding.h as ConstraintLayout) {
    init {
        setItemClick(this, onClick)
    }
}
