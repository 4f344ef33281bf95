package nu.veldezo.event_core.util

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds

object LocationUtils {
    /** The smallest bounds around [points], or null when there are none. */
    fun getBounds(points: List<LatLng>): LatLngBounds? = if (points.isEmpty()) null else LatLngBounds(
        LatLng(points.minOf { it.latitude }, points.minOf { it.longitude }),
        LatLng(points.maxOf { it.latitude }, points.maxOf { it.longitude })
    )
}
