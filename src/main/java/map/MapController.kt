package map

import com.google.android.gms.maps.GoogleMap

/** A screen's map; [dispose] drops what it drew. */
class MapController(val map: GoogleMap) {
    fun dispose() = map.clear()
}
