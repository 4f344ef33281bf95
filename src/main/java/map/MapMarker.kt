/*
 * Wraps a Maps Marker. Position reads and writes pass straight through, and a Poi can be attached
 * as the marker's tag.
 */
package map

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import nu.veldezo.event_core.data.model.Poi

/** A marker on a [MapController]'s map. */
class MapMarker(@JvmField val delegate: Marker) {
    var position: LatLng
        get() = delegate.position
        set(value) {
            delegate.position = value
        }

    fun setPoi(poi: Poi) {
        delegate.tag = poi
    }

    fun remove() = delegate.remove()
}
