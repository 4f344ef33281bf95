package app.overviewholders

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemMireRiaHeaderBinding

/** A section title of the events overview; [onClick] gets the adapter position. */
class OverviewHeaderViewHolder(
    val binding: ItemMireRiaHeaderBinding,
    val onClick: (Int) -> Unit
) : RecyclerView.ViewHolder(binding.root)
