package callbacks

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import map.MapController
import nu.veldezo.event_core.feature.share_result.ShareResultFragment

/** Keeps the ready map in the share result fragment, then runs [onReady]. */
class RaceMapCallback(private val fragment: ShareResultFragment, private val onReady: () -> Unit) : OnMapReadyCallback {
    override fun onMapReady(map: GoogleMap) {
        fragment.map = MapController(map)
        onReady()
    }
}
