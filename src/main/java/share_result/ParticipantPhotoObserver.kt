/*
 * Renders the participant's result overlay into the share image. Each non-null participant update
 * inflates the overlay, sizes it to 1024 by 1024 pixels, converts it to a bitmap and shows it in
 * resultImage.
 */
package share_result

import androidx.lifecycle.Observer
import app.databinding.EventMapBinding
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.feature.share_result.ShareResultFragment
import app.navigation.measureExactly
import app.navigation.toBitmap

class ParticipantPhotoObserver<T>(private val fragment: ShareResultFragment) : Observer<T> {

    override fun onChanged(it: T) {
        if (it != null) {
            // The unchecked cast means this observer must only observe LiveData of Participant.
            val participant = it as Participant
            val inflateOverlay = fragment.inflateOverlay(participant)
            inflateOverlay.measureExactly(1024, 1024)
            val binding = fragment.binding!!
            (binding as EventMapBinding).resultImage.setImageBitmap(inflateOverlay.toBitmap())
        }
    }
}
