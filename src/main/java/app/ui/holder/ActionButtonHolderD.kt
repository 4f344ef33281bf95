/*
 * View holder over the filter-button layout with a live-tracking label. Text and background tint
 * use the selected event's primary color, or colorPrimary when there is none. The listener is
 * attached through setViewClick.
 */
package app.ui.holder

import android.graphics.Color
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemFilterButtonBinding as ItemButtonBindingB
import app.event.EventHolder
import app.navigation.pressedColorStateList
import app.navigation.setViewClick
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R

/**
 * @param binding ItemButtonBindingB
 * @param listener Click listener
 */
class ActionButtonHolderD(
    val binding: ItemButtonBindingB,
    listener: (Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    init {
        // The label is set once at construction, so binding does not have to repeat it.
        binding.button.setText(R.string.general_live_tracking)

        // Apply the text and background colors
        binding.button.setTextColor(
            (EventHolder.selectedEvent?.primaryColor?.let { Color.parseColor(it) }
                ?: ContextCompat.getColor(EventHolder.context, R.color.colorPrimary))
                .pressedColorStateList()
        )

        // This shares the text color's source. Color.parseColor throws IllegalArgumentException on
        // an invalid primaryColor value.
        binding.button.backgroundTintList =
            (EventHolder.selectedEvent?.primaryColor?.let { Color.parseColor(it) }
                ?: ContextCompat.getColor(EventHolder.context, R.color.colorPrimary))
                .pressedColorStateList()

        setViewClick(binding.button, listener)
    }
}
