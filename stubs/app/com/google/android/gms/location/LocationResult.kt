// Stand-in for play-services-location's LocationResult (its fused provider runs inside Play services).
package com.google.android.gms.location

import android.location.Location

class LocationResult(val locations: List<Location>)
