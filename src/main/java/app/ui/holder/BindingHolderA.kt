/*
 * View holder over ItemBindingA that registers the click listener through setItemClick during
 * construction.
 */
package app.ui.holder

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemBindingA
import app.navigation.setItemClick

class BindingHolderA(val binding: ItemBindingA, listener: (Int) -> Unit) :
    RecyclerView.ViewHolder(binding.root) {
    init {
        setItemClick(listener)
    }
}
