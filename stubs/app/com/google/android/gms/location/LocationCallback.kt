// Stand-in for play-services-location's LocationCallback (its fused provider runs inside Play services): told of each platform location.
package com.google.android.gms.location

import android.location.LocationListener

open class LocationCallback {
    internal val platformListener = LocationListener { onLocationResult(LocationResult(listOf(it))) }

    open fun onLocationResult(result: LocationResult) {}
}
