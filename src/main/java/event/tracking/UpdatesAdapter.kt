package event.tracking

import android.view.LayoutInflater
import android.widget.TextView
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.ui.IconGenerator
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import kotlinx.coroutines.CoroutineScope
import map.MapController
import marker.createMarkerIcon
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.feature.tracking.TrackingMapFragment
import nu.veldezo.event_core.util.LocationUtils
import kotlin.coroutines.Continuation

/** Places each participant's marker on the race's course at the distance of its last passing. */
class UpdatesAdapter(
    private val fragment: TrackingMapFragment,
    private val mapController: MapController?,
    private val race: Race,
    private val participants: List<Participant>,
    continuation: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val map = mapController ?: return
        val markers = fragment.viewModel.participantMarkers
        (markers.keys - participants.map { it.id }.toSet()).forEach { markers.remove(it)?.remove() }
        val route = race.polylines.orEmpty()
        for (participant in participants) {
            val position = LocationUtils.pointAtDistance(route, participant.last_passing?.distance ?: 0.0) ?: continue
            markers[participant.id]?.let { it.position = position } ?: run {
                val view = LayoutInflater.from(fragment.requireContext()).inflate(R.layout.marker_participant, null)
                view.findViewById<TextView>(R.id.initials).text = participant.getInitials()
                val icon = IconGenerator(fragment.requireContext()).apply { setBackground(null) }.createMarkerIcon(view)
                map.addMarker(MarkerOptions().position(position).title(participant.getFullName()).icon(icon))?.let {
                    it.delegate.tag = participant
                    markers[participant.id] = it
                }
            }
        }
    }
}
