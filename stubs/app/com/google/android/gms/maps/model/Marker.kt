// Stand-in for Google Maps' Marker (play-services-maps, which needs Play services): a marker a GoogleMap stand-in keeps until removed.
package com.google.android.gms.maps.model

class Marker(val options: MarkerOptions, private val map: MutableList<Marker>) {
    var position: LatLng = requireNotNull(options.position)
    var tag: Any? = null

    fun remove() {
        map.remove(this)
    }
}
