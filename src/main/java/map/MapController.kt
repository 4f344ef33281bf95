/*
 * Wraps a GoogleMap and forwards camera, marker, location-layer and clear calls to it. Native
 * markers are wrapped in MapMarker both for callers and for click listeners.
 */
package map

import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.MarkerOptions

/** A screen's map; [dispose] drops what it drew. */
class MapController(val map: GoogleMap) {
    /** Told of the map's changes while the camera follows a participant. */
    interface MapListener

    fun interface OnMarkerClickListener {
        fun onMarkerClick(marker: MapMarker): Boolean
    }

    interface SnapshotReadyCallback : GoogleMap.SnapshotReadyCallback

    /**
     * Each click creates a new MapMarker around the same Marker, so wrappers are never identical
     * across calls.
     */
    fun setOnMarkerClickListener(listener: OnMarkerClickListener) = map.setOnMarkerClickListener { listener.onMarkerClick(MapMarker(it)) }

    fun animateCamera(update: CameraUpdate) = map.animateCamera(update)

    var mapListener: MapListener? = null

    /**
     * dispose clears every marker and shape on the map, not only the ones this wrapper added.
     */
    fun dispose() = map.clear()

    /**
     * Returns null when the map returns no marker.
     */
    fun addMarker(options: MarkerOptions): MapMarker? = map.addMarker(options)?.let { MapMarker(it) }

    fun moveCamera(update: CameraUpdate) = map.moveCamera(update)

    fun setMyLocationEnabled(enabled: Boolean) = map.setMyLocationEnabled(enabled)
}
