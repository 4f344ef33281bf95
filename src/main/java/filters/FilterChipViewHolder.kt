package filters

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemFilterToggleBinding

/** A ranking filter option shown as a chip; a tap hands on its value. */
class FilterChipViewHolder(
    val binding: ItemFilterToggleBinding,
    val selectionListener: (String, String?) -> Unit
) : RecyclerView.ViewHolder(binding.root)
