/*
 * Edits the point list of a held PolylineOptions. The getter returns a copy, so changing the
 * returned list leaves the options untouched.
 */
package map

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.PolylineOptions

/** A line on a [MapController]'s map. */
class MapPolyline(private val map: GoogleMap, private val options: PolylineOptions) {
    var points: List<LatLng>
        get() = options.points.toList()
        set(value) {
            // Clearing and then adding replaces the points inside the same list the options hold.
            options.points.clear()
            options.points += value
        }

    fun remove() {
        map.polylines.remove(options)
    }
}
