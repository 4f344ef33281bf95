/*
 * Runs when the selected participant changes. It finds that participant's card in the adapter,
 * turns the pager to it and centers the map on the participant's marker.
 */
package event.tracking

import androidx.core.view.isVisible
import com.google.android.gms.maps.CameraUpdateFactory
import kotlinx.coroutines.CoroutineScope
import nu.veldezo.event_core.feature.tracking.TrackingMapFragment
import kotlin.coroutines.Continuation

/** Shows the selected participant's card and moves the camera to its marker; no selection hides the cards. */
class IdChangedJob(
    private val fragment: TrackingMapFragment,
    private val participantId: Long?,
    continuation: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A null id is looked up as -1; when no card has the id, the position is -1, the pager
        // container hides and the camera stays.
        val position = fragment.participantAdapter.positionOf(participantId ?: -1L)
        fragment.binding.participantPagerContainer.isVisible = position != -1
        if (position == -1) return
        fragment.binding.participantPager.currentItem = position
        // A participant without a placed marker leaves the camera where it is.
        fragment.viewModel.participantMarkers[participantId]?.let {
            fragment.googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(it.position, 15F))
        }
    }
}
