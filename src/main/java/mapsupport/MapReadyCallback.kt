/*
 * Stores the ready map in the tracking fragment, wrapped in a MapController that routes marker
 * clicks to FragmentCallbacks, then runs onReady.
 */
package mapsupport

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import app.profile.FragmentCallbacks
import map.MapController
import nu.veldezo.event_core.feature.tracking.TrackingMapFragment

/** Keeps the ready map in the tracking fragment, then runs [onReady]. */
class MapReadyCallback(private val fragment: TrackingMapFragment, private val onReady: () -> Unit) : OnMapReadyCallback {
    override fun onMapReady(map: GoogleMap) {
        // The map is stored before onReady runs, so the callback can already use
        // fragment.googleMap.
        fragment.googleMap = MapController(map).apply { setOnMarkerClickListener(FragmentCallbacks(fragment, this)) }
        onReady()
    }
}
