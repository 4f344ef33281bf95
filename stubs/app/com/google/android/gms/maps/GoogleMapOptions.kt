// Stand-in for Google Maps' GoogleMapOptions (play-services-maps, which needs Play services).
package com.google.android.gms.maps

class GoogleMapOptions {
    var mapToolbarEnabled = false
        private set

    fun mapToolbarEnabled(enabled: Boolean) = apply { mapToolbarEnabled = enabled }
}
