package mapping

import android.Manifest
import location.LocationUpdates
import nu.veldezo.event_core.feature.events_filter_map.EventsFilterMapFragment

/** Shows the user's location on the map, asking for the permission first when it is missing. */
class MapSetupRunnable(private val fragment: EventsFilterMapFragment) : Runnable {
    override fun run() {
        if (LocationUpdates.hasLocationPermission(fragment.requireContext())) {
            fragment.enableMyLocation(fragment.googleMap)
        } else {
            fragment.permissionLauncher.launch(
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            )
        }
    }
}
