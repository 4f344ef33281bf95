/*
 * Holds the header row of the splits list; nothing is bound, so its layout shows unchanged.
 */
package app.participantdetail

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemSplitHeaderBinding2 as ItemSplitHeaderBinding

class SplitHeaderViewHolder(binding: ItemSplitHeaderBinding)
    : RecyclerView.ViewHolder(binding.root)
