/*
 * View holder for a static overlay page; its container's layout transition is set not to animate
 * the parent hierarchy.
 */
package selfie

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemOverlayImageBinding

class ImageOverlayViewHolder(
    val binding: ItemOverlayImageBinding,
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.container.layoutTransition.setAnimateParentHierarchy(false)
    }
}
