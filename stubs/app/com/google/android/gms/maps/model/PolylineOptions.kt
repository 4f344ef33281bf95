// Stand-in for Google Maps' PolylineOptions (play-services-maps, which needs Play services).
package com.google.android.gms.maps.model

class PolylineOptions {
    val points = mutableListOf<LatLng>()
    var width = 0f
        private set
    var color = 0
        private set

    fun add(point: LatLng) = apply { points += point }
    fun width(width: Float) = apply { this.width = width }
    fun color(color: Int) = apply { this.color = color }
}
