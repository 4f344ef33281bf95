/*
 * Row holder over an ItemLinearBinding whose listener is passed, with this holder, to setItemClick
 * once at construction.
 */
package app.views

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemLinearBinding
import app.navigation.setItemClick

class ClickableItemViewHolder(
    val binding: ItemLinearBinding,
    listener: (RecyclerView.ViewHolder) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    init {
        setItemClick(this, listener)
    }
}
