package maps

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import nu.veldezo.event_core.feature.events_filter_map.EventsFilterMapFragment

/** Keeps the ready map in the filter map fragment, then runs [onReady]. */
class MapReadyCallback(private val fragment: EventsFilterMapFragment, private val onReady: () -> Unit) : OnMapReadyCallback {
    override fun onMapReady(map: GoogleMap) {
        fragment.googleMap = map
        onReady()
    }
}
