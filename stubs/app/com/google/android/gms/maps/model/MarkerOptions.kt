// Stand-in for Google Maps' MarkerOptions (play-services-maps, which needs Play services).
package com.google.android.gms.maps.model

class MarkerOptions {
    var position: LatLng? = null
        private set
    var zIndex = 0f
        private set
    var icon: BitmapDescriptor? = null
        private set

    var title: String? = null
        private set

    fun title(title: String?) = apply { this.title = title }
    fun position(latLng: LatLng) = apply { position = latLng }
    fun zIndex(z: Float) = apply { zIndex = z }
    fun icon(descriptor: BitmapDescriptor?) = apply { icon = descriptor }
    /**
     * Ignores u and v here; Google Maps stores the anchor.
     */
    fun anchor(u: Float, v: Float) = this
}
