/*
 * Draws each non-null race it receives onto the fragment's map through MarkerFactory, with the
 * factory's own camera move turned off. In the completion callback it then fits the camera to the
 * bounds of the race's polylines.
 */
package share_result

import androidx.lifecycle.Observer
import com.google.android.gms.maps.CameraUpdateFactory
import ext.dpToPx
import app.map.MarkerFactory
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.feature.share_result.ShareResultFragment
import nu.veldezo.event_core.util.LocationUtils

class RaceChangeObserver<T>(private val fragment: ShareResultFragment) : Observer<T> {

    override fun onChanged(it: T) {
        if (it != null) {
            val race = it as Race
            // A race with null polylines becomes an empty list, so getBounds always receives a
            // list.
            val points = race.polylines.orEmpty()
            val context = fragment.requireContext()
            MarkerFactory.addRaceToMap(
                context,
                fragment.map?.map,
                race,
                doMoveCamera = false
            ) {
                // Once the race is drawn, fit the camera around its route
                val bounds = LocationUtils.getBounds(points)
                // When no bounds are produced, the camera stays where it was.
                if (bounds != null) {
                    val map = fragment.map
                    // The map is read from the fragment again inside the callback, not captured
                    // earlier, and is skipped if it is null by then.
                    if (map != null) {
                        // The 24 dp padding keeps the route off the map edges.
                        map.map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, dpToPx(24)))
                    }
                }
            }
        }
    }
}
