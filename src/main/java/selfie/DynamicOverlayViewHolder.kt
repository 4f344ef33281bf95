/*
 * View holder for a dynamic overlay page whose unbind stops the image request on the overlay view
 * and empties it before the holder is reused.
 */
package selfie

import androidx.recyclerview.widget.RecyclerView
import coil.clear
import app.databinding.ItemOverlayDynamicBinding
import app.listeners.Clearable

class DynamicOverlayViewHolder(
    val binding: ItemOverlayDynamicBinding,
) : RecyclerView.ViewHolder(binding.root), Clearable {

    init {
        binding.container.layoutTransition.setAnimateParentHierarchy(false)
    }

    override fun unbind() {
        binding.overlayImage.clear()
        binding.overlayImage.setImageDrawable(null)
    }
}
