/*
 * Holds the start time row; the adapter sets its text and colour on each bind.
 */
package app.participantdetail

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemSplitStartTimeBinding2 as ItemSplitStartTimeBinding

class StartTimeViewHolder(val binding: ItemSplitStartTimeBinding)
    : RecyclerView.ViewHolder(binding.root)
