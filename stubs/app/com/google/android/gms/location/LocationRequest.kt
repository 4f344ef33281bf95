// Stand-in for play-services-location's LocationRequest (its fused provider runs inside Play services): the interval the platform providers are asked for.
package com.google.android.gms.location

class LocationRequest private constructor() {
    private var intervalMillis = 0L
    val interval get() = intervalMillis

    fun setInterval(millis: Long) = apply { intervalMillis = millis }

    fun setFastestInterval(millis: Long) = this

    fun setPriority(priority: Int) = this

    companion object {
        const val PRIORITY_HIGH_ACCURACY = 100

        @JvmStatic
        fun create() = LocationRequest()
    }
}
