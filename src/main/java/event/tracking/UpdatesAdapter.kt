/*
 * Keeps the tracking map's participant markers in step with a participant list for one race.
 * Markers and animation jobs of participants no longer in the list are removed. Each remaining
 * participant is placed on the course polyline at its last passing distance, and a marker is
 * created when none exists. When a live passing exists for the participant's chip, a new animation
 * job replaces any earlier one.
 */
package event.tracking

import android.os.SystemClock
import android.view.LayoutInflater
import android.widget.TextView
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.ui.IconGenerator
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import map.MapController
import marker.animation.AnimState
import marker.animation.animateMarkerAlongPath
import marker.createMarkerIcon
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.feature.tracking.TrackingMapFragment
import nu.veldezo.event_core.util.LocationUtils
import kotlin.coroutines.Continuation

/** Places each participant's marker on the race's course at the distance of its last passing, and moves it on from there at the passing's speed. */
class UpdatesAdapter(
    private val fragment: TrackingMapFragment,
    private val mapController: MapController?,
    private val race: Race,
    private val participants: List<Participant>,
    continuation: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Without a map controller nothing changes, stale markers included.
        val map = mapController ?: return
        val markers = fragment.viewModel.participantMarkers
        (markers.keys - participants.map { it.id }.toSet()).forEach {
            // The job and the marker are dropped together, so neither map keeps an entry for an
            // absent participant.
            fragment.viewModel.jobs.remove(it)?.cancel()
            markers.remove(it)?.remove()
        }
        // A race without polylines gives an empty route.
        val route = race.polylines.orEmpty()
        for (participant in participants) {
            // A participant without a passing is placed at distance 0; when no point is found, the
            // participant is skipped and its marker is left as is.
            val position = LocationUtils.pointAtDistance(route, participant.last_passing?.distance ?: 0.0) ?: continue
            // An existing marker is only moved; otherwise a new one is built from the
            // marker_participant layout.
            markers[participant.id]?.let { it.position = position } ?: run {
                val view = LayoutInflater.from(fragment.requireContext()).inflate(R.layout.marker_participant, null)
                view.findViewById<TextView>(R.id.initials).text = participant.getInitials()
                val icon = IconGenerator(fragment.requireContext()).apply { setBackground(null) }.createMarkerIcon(view)
                // If addMarker returns null, nothing is stored, so the next update tries again.
                map.addMarker(MarkerOptions().position(position).title(participant.getFullName()).icon(icon))?.let {
                    // The participant is kept on the marker so taps can be traced back to it.
                    it.delegate.tag = participant
                    markers[participant.id] = it
                }
            }
            // Uses the last matching live passing for the chip; without one, the marker stays put
            // and no animation starts.
            val passing = fragment.viewModel.livePassings.value.orEmpty().lastOrNull { it.chipCode == participant.chip_code } ?: continue
            // A checkpoint without a loop index starts from index 0.
            val index = passing.checkpoint.loopIndex ?: 0
            // The start and end positions are both the current one, timed from elapsedRealtime.
            val state = AnimState(markers[participant.id], null, passing, index, index, route.lastIndex, position, position, SystemClock.elapsedRealtime(), 0.0, 0.0, false)
            // Cancelling first keeps at most one animation job per participant.
            fragment.viewModel.jobs.remove(participant.id)?.cancel()
            fragment.viewModel.jobs[participant.id] = scope.launch {
                animateMarkerAlongPath(state, route, true, fragment.viewModel.animations, race.locations.orEmpty(), null, {}) { _, _ -> }
            }
        }
    }
}
