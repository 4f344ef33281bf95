package filtermap

import androidx.activity.result.ActivityResultCallback
import nu.veldezo.event_core.feature.events_filter_map.EventsFilterMapFragment

/** kind 0: a granted location permission turns on the map's location layer. */
class PermissionResultHandler(private val fragment: EventsFilterMapFragment, private val kind: Int) :
    ActivityResultCallback<Map<String, Boolean>> {
    override fun onActivityResult(result: Map<String, Boolean>) {
        if (kind == 0 && result.containsValue(true)) {
            fragment.enableMyLocation(fragment.googleMap)
        }
    }
}
