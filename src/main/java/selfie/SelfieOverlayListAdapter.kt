/*
 * Adapter for the overlay pager pages, with the holder kind chosen per overlay. Both kinds load
 * the overlay image from its URL with a progress placeholder. Dynamic pages also render the
 * participant's result layout into a bitmap in participantImage, when that participant has a
 * finish time. The participant and overlays fields are only read at bind time, so changing them
 * redraws nothing until the adapter is notified.
 */
package selfie

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import app.event.EventHolder
import app.navigation.createProgressDrawable
import app.navigation.measureExactly
import app.navigation.toBitmap
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.SelfieOverlay
import nu.veldezo.event_core.data.model.SelfieOverlayType

class SelfieOverlayListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var participant: Participant? = null

    val overlays: MutableList<SelfieOverlay> = mutableListOf()

    override fun getItemCount(): Int = overlays.size

    /**
     * Dynamic overlays map to 0 and all others to 1, which the else branch in onCreateViewHolder
     * turns into ImageOverlayViewHolder.
     */
    override fun getItemViewType(position: Int): Int =
        if (overlays[position].dynamic) 0 else 1

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val overlay = overlays[position]

        when (viewHolder) {
            is DynamicOverlayViewHolder -> {
                viewHolder.bind(participant, overlay)
            }
            is ImageOverlayViewHolder -> {
                viewHolder.bind(overlay)
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        0 ->
            DynamicOverlayViewHolder(
                DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_overlay_dynamic, parent, false)
            )
        else ->
            ImageOverlayViewHolder(
                DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_overlay_image, parent, false)
            )
    }

    private fun DynamicOverlayViewHolder.bind(participant: Participant?, selfieOverlay: SelfieOverlay) {
        // Cancels the previous overlay request and empties the overlay image first, because
        // holders are reused across pages.
        unbind()

        // Render the participant's overlay layout into a bitmap
        if (participant != null && participant.finish_time != null) {
            // The view is inflated with no parent, so it is given 1024 for both measure arguments
            // before being drawn to a bitmap.
            val threshold = 1024
            val inflater = LayoutInflater.from(binding.root.context)
            val v: View = DataBindingUtil.inflate<ViewDataBinding>(
                inflater,
                EventHolder.selectedEvent?.selfieOverlayType?.layoutRes ?: SelfieOverlayType.TRACX.layoutRes,
                null,
                false
            ).apply {
                // Same variable id and TRACX fallback layout as PhotoCaptureLambda uses when
                // building the processed photo.
                setVariable(2, participant)
                executePendingBindings()
            }.root


            v.measureExactly(threshold, threshold)
            binding.participantImage.setImageBitmap(v.toBitmap())
        }

        binding.overlayImage.load(selfieOverlay.imageUrl) {
            placeholder(itemView.context.createProgressDrawable())
        }
    }

    private fun ImageOverlayViewHolder.bind(selfieOverlay: SelfieOverlay) {
        binding.overlayImage.load(selfieOverlay.imageUrl) {
            placeholder(itemView.context.createProgressDrawable())
        }
    }
}
