// Stand-in for Google Maps' CameraUpdateFactory and CameraUpdate (play-services-maps, which needs Play services).
package com.google.android.gms.maps

import com.google.android.gms.maps.model.LatLngBounds

class CameraUpdate(val bounds: LatLngBounds, val padding: Int)

object CameraUpdateFactory {
    @JvmStatic
    fun newLatLngBounds(bounds: LatLngBounds, width: Int, height: Int, padding: Int) = CameraUpdate(bounds, padding)

    @JvmStatic
    fun newLatLngBounds(bounds: LatLngBounds, padding: Int) = CameraUpdate(bounds, padding)
}
