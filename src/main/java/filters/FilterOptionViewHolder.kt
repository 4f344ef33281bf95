package filters

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemFilterTextPickerBinding

/** A ranking filter shown as a picker row; choosing an option hands on its value. */
class FilterOptionViewHolder(
    val binding: ItemFilterTextPickerBinding,
    val selectionListener: (String, String?) -> Unit
) : RecyclerView.ViewHolder(binding.root)
