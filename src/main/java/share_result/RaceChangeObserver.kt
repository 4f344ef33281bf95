package share_result

import androidx.lifecycle.Observer
import ext.dpToPx
import app.map.MarkerFactory
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.feature.share_result.ShareResultFragment
import nu.veldezo.event_core.util.LocationUtils
import z3.b_2

/**
 * Draws the race on the fragment's map and then fits the camera to its route. Null values are
 * ignored, and any non-null value must be a Race.
 */
class RaceChangeObserver<T>(private val fragment: ShareResultFragment) : Observer<T> {

    override fun onChanged(it: T) {
        if (it != null) {
            val race = it as Race
            val points = race.points
            val context = fragment.requireContext()
            MarkerFactory.createMarker(
                context,
                fragment.map,
                race,
                showCheckpoints = false,
                showStartAndFinish = true
            ) {
                // Once the race is drawn, fit the camera around its route
                val bounds = LocationUtils.boundsOf(points)
                // With no bounds for the points, the camera stays where it is.
                if (bounds != null) {
                    val map = fragment.map
                    if (map != null) {
                        map.f(b_2.b(bounds, 24.dpToPx()))
                    }
                }
            }
        }
    }
}
