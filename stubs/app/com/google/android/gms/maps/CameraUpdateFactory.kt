// Stand-in for Google Maps' CameraUpdateFactory and CameraUpdate (play-services-maps, which needs Play services).
package com.google.android.gms.maps

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds

/** Fits [bounds] with [padding], or centres on [target] at [zoom]. */
class CameraUpdate(val bounds: LatLngBounds?, val padding: Int, val target: LatLng? = null, val zoom: Float = 0F)

object CameraUpdateFactory {
    @JvmStatic
    fun newLatLngBounds(bounds: LatLngBounds, width: Int, height: Int, padding: Int) = CameraUpdate(bounds, padding)

    @JvmStatic
    fun newLatLngBounds(bounds: LatLngBounds, padding: Int) = CameraUpdate(bounds, padding)

    @JvmStatic
    fun newLatLng(target: LatLng) = CameraUpdate(null, 0, target)

    @JvmStatic
    fun newLatLngZoom(target: LatLng, zoom: Float) = CameraUpdate(null, 0, target, zoom)
}
