package marker.animation

import map.MapMarker
import map.MapPolyline

/**
 * A registry to keep track of the markers and supporting line that are on the map.
 *
 */
class AnimationRegistry {
    /**
     * A map to keep track of the markers that are on the map.
     */
    val markers: MutableMap<Long, MapMarker> = mutableMapOf()

    /**
     * A map to keep track of the lines that are on the map.
     */
    val lines: MutableMap<Long, MapPolyline> = mutableMapOf()

    /**
     * A single line kept apart from [lines].
     */
    var accuracyLine: MapPolyline? = null

    /**
     * Removes all the markers from the map.
     */
    fun clearMarkers() {
        // Each marker is removed from the map before the registry is emptied. The lines and
        // accuracyLine are left untouched.
        markers.onEach { (_, marker) ->
            marker.remove()
        }.clear()
    }
}
