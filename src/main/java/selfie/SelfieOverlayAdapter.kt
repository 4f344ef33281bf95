/*
 * Adapter for the list of overlay names. It shows the row at selectedPosition at full opacity and
 * dims the others to 0.4. A row click first calls onItemClick with the position, then moves the
 * highlight and redraws the old and new rows. FragmentPageListener updates selectedPosition the
 * same way when the pager moves, so both paths keep one highlighted row.
 */
package selfie

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import nu.veldezo.event_core.data.model.SelfieOverlay

class SelfieOverlayAdapter(
    val onItemClick: (position: Int) -> Unit,
) : RecyclerView.Adapter<OverlayNameViewHolder>() {

    val overlays: MutableList<SelfieOverlay> = mutableListOf()

    /**
     * Index of the highlighted row. It is not range checked and starts at 0 even while overlays is
     * empty.
     */
    var selectedPosition: Int = 0

    override fun getItemCount(): Int = overlays.size


    override fun onBindViewHolder(viewHolder: OverlayNameViewHolder, position: Int) {
        viewHolder.bind(overlays[position], position, position == overlays.lastIndex)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OverlayNameViewHolder {

        val onItemClickHandler: (position: Int) -> Unit = { position ->
            onItemClick(position)

            // Update the style of the clicked item
            if (position != selectedPosition) {
                val previousPosition = selectedPosition
                selectedPosition = position
                notifyItemChanged(previousPosition)
                notifyItemChanged(selectedPosition)
            }
        }

        return OverlayNameViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_overlay_name, parent, false
            ), onItemClickHandler)
    }

    private fun OverlayNameViewHolder.bind(selfieOverlay: SelfieOverlay, position: Int, last: Boolean) {
        val selected = position == selectedPosition

        binding.text.text = selfieOverlay.name
        binding.text.alpha = if (selected) 1f else .4f

        // Spacers give the first row a leading gap, every non-last row a gap after it, and the
        // last row a trailing gap. With a single item, both spaceFirst and spaceLast show.
        binding.spaceFirst.isVisible = adapterPosition == 0
        binding.spaceEnd.isVisible = !last
        binding.spaceLast.isVisible = last
    }
}
