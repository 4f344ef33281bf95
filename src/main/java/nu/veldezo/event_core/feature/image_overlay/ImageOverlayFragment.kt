/*
 * Shows the selected event's timeline or tracking content as an image with a title and subtitle,
 * picked by the navigation argument's type. The progress indicator takes the event's primary
 * color. Coil loads the image and shows a progress drawable until it arrives. The view model's
 * loading flag goes to the shared fragment observer.
 */
package nu.veldezo.event_core.feature.image_overlay

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.navArgs
import app.databinding.FragmentImageOverlayBinding
import app.event.EventHolder
import app.navigation.createProgressDrawable
import app.observers.FragmentObserver
import coil.load
import ext.observeBoolean
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import feature.imageoverlay.ImageOverlayFragmentArgs
import feature.imageoverlay.ImageOverlayViewModel
import nu.veldezo.event_core.feature.base.EventBaseFragment

class ImageOverlayFragment : EventBaseFragment<ImageOverlayViewModel, FragmentImageOverlayBinding>(
    R.layout.fragment_image_overlay,
    ImageOverlayViewModel::class
) {

    private val navArgs by navArgs<ImageOverlayFragmentArgs>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Uses the event's primary color string, parsed by Color.parseColor. If there is no
        // selected event or it has no color, the app's colorPrimary resource is used.
        binding.indicator.setIndicatorColor(
            EventHolder.selectedEvent?.primaryColor?.let { Color.parseColor(it) } ?: ContextCompat.getColor(
                EventHolder.context,
                R.color.colorPrimary
            )
        )

        val event = EventHolder.selectedEvent

        when (navArgs.type) {
            ImageOverlayType.TIMELINE -> {
                binding.apply {
                    // With no selected event, a null URL is passed, and the title and subtitle are
                    // set to null, which leaves both TextViews empty.
                    loadOverlayImage(event?.timelineImage)
                    title.text = event?.timelineTitle
                    subtitle.text = event?.timelineSubtitle
                }
            }
            ImageOverlayType.TRACKING -> {
                binding.apply {
                    loadOverlayImage(event?.trackingImage)
                    title.text = event?.trackingTitle
                    subtitle.text = event?.trackingSubtitle
                }
            }
        }

        viewModel.loading.observeBoolean(viewLifecycleOwner, FragmentObserver(this))
    }

    /**
     * Shared by both overlay types, so the placeholder behaviour is the same for each.
     */
    private fun loadOverlayImage(imageUrl: String?) {
        binding.image.load(imageUrl) {
            placeholder(requireContext().createProgressDrawable())
        }
    }
}
