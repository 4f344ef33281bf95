/*
 * Distance filter row around a RangeSlider, where thumb values reach onValuesChanged only when a
 * drag ends, via SliderTouchListener.
 */
package app.views

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemEventFilterDistanceBinding as ItemRangeSliderBinding

class RangeSliderViewHolder(
    val binding: ItemRangeSliderBinding,
    val onValuesChanged: (List<Int>) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        // Keeps the layout transition from animating parent views.
        binding.containerLayout.layoutTransition.setAnimateParentHierarchy(false)
        binding.rangeSlider.addOnSliderTouchListener(SliderTouchListener(this))
    }
}
