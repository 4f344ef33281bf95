/*
 * View holder for one overlay name row; at construction it registers the given position callback
 * through setItemClick.
 */
package selfie

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemOverlayNameBinding
import app.navigation.setItemClick

class OverlayNameViewHolder(
    val binding: ItemOverlayNameBinding,
    onClick: (Int) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    init {
        setItemClick(this, onClick)
    }
}
