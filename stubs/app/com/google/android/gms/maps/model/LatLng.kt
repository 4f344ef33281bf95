// Stand-in for Google Maps' LatLng (play-services-maps, which needs Play services).
package com.google.android.gms.maps.model

data class LatLng(@JvmField val latitude: Double, @JvmField val longitude: Double)
