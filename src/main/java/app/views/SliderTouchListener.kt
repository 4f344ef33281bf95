/*
 * Reports a RangeSlider's thumb values to its holder once touch tracking stops.
 */
package app.views

import com.google.android.material.slider.RangeSlider

class SliderTouchListener(private val holder: RangeSliderViewHolder) : RangeSlider.OnSliderTouchListener {
    override fun onStartTrackingTouch(slider: RangeSlider) {
    }

    override fun onStopTrackingTouch(slider: RangeSlider) {
        // toInt truncates, so 12.7 becomes 12.
        holder.onValuesChanged(slider.values.map { it.toInt() })
    }
}
