// Stand-in for Google Maps' GoogleMap (play-services-maps, which needs Play services): keeps what the app draws and sets.
package com.google.android.gms.maps

import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions

class GoogleMap {
    val markers = mutableListOf<Marker>()
    private var myLocationEnabled = false
    val isMyLocationEnabled get() = myLocationEnabled
    val polylines = mutableListOf<PolylineOptions>()
    var camera: CameraUpdate? = null
        private set
    var padding = IntArray(4)
        private set

    fun addMarker(options: MarkerOptions): Marker? = Marker(options, markers).also { markers += it }

    fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        padding = intArrayOf(left, top, right, bottom)
    }

    fun setMyLocationEnabled(enabled: Boolean) {
        myLocationEnabled = enabled
    }

    fun addPolyline(options: PolylineOptions) {
        polylines += options
    }

    fun moveCamera(update: CameraUpdate) {
        camera = update
    }

    fun clear() {
        markers.clear()
        polylines.clear()
    }
}
