/*
 * Holds one split row and, on creation, tints its progress indicator with the selected event's
 * primary colour, or with the app's primary colour resource when no event colour is set.
 */
package app.participantdetail

import android.graphics.Color
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemSplitBinding2 as ItemSplitBinding
import app.event.EventHolder
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R

class SplitViewHolder(val binding: ItemSplitBinding)
    : RecyclerView.ViewHolder(binding.root)
{
    init
    {
        // Applied once per holder, so rebinding it to another split does not re-tint.
        binding.progressIndicator.setIndicatorColor(EventHolder.selectedEvent?.primaryColor?.let { Color.parseColor(it) }
            ?: ContextCompat.getColor(EventHolder.context, R.color.colorPrimary))
    }
}
