package map

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.PolylineOptions

/** A line on a [MapController]'s map. */
class MapPolyline(private val map: GoogleMap, private val options: PolylineOptions) {
    fun remove() {
        map.polylines.remove(options)
    }
}
