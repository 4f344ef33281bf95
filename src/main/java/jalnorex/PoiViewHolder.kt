/*
 * Inflates one horizontal poi item and wires its click listener when the holder is built. The
 * private constructor forces creation through from.
 */
package jalnorex

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.HorizontalPoiItemBinding
import app.navigation.setItemClick

class PoiViewHolder private constructor(
    val binding: HorizontalPoiItemBinding,
    listener: (position: Int) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * This runs once per holder, so the click listener is registered at creation and not again on
     * each bind.
     */
    init {
        setItemClick(this, listener)
    }

    companion object {
        fun from(parent: ViewGroup, onPoiClick: (position: Int) -> Unit): PoiViewHolder {
            // attachToRoot is false because RecyclerView attaches item views itself.
            val binding = HorizontalPoiItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return PoiViewHolder(binding, onPoiClick)
        }
    }
}
