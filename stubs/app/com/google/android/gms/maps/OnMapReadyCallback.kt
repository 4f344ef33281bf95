// Stand-in for Google Maps' OnMapReadyCallback (play-services-maps, which needs Play services).
package com.google.android.gms.maps

fun interface OnMapReadyCallback {
    fun onMapReady(map: GoogleMap)
}
