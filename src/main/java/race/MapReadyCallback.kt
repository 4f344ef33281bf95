package race

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import map.MapController
import nu.veldezo.event_core.feature.event_detail.EventDetailBottomSheetFragment

/** Keeps the sheet's map, ready, in the fragment until its view goes. */
class MapReadyCallback(private val fragment: EventDetailBottomSheetFragment, private val onReady: (() -> Unit)?) : OnMapReadyCallback {
    override fun onMapReady(map: GoogleMap) {
        fragment.disposable = MapController(map)
        onReady?.invoke()
    }
}
