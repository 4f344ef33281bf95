// Stand-in for Google Maps' LatLngBounds (play-services-maps, which needs Play services).
package com.google.android.gms.maps.model

data class LatLngBounds(@JvmField val southwest: LatLng, @JvmField val northeast: LatLng)
