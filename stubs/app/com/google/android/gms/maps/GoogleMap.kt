// Stand-in for Google Maps' GoogleMap (play-services-maps, which needs Play services): keeps what the app draws and sets.
package com.google.android.gms.maps

import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

class GoogleMap {
    val markers = mutableListOf<Marker>()
    var isMyLocationEnabled = false
    var padding = IntArray(4)
        private set

    fun addMarker(options: MarkerOptions): Marker? = Marker(options, markers).also { markers += it }

    fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        padding = intArrayOf(left, top, right, bottom)
    }

    fun clear() = markers.clear()
}
