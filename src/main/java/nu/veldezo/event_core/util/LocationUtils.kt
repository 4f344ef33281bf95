package nu.veldezo.event_core.util

import app.geo.GeoUtils
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds

object LocationUtils {
    /** The smallest bounds around [points], or null when there are none. */
    fun getBounds(points: List<LatLng>): LatLngBounds? = if (points.isEmpty()) null else LatLngBounds(
        LatLng(points.minOf { it.latitude }, points.minOf { it.longitude }),
        LatLng(points.maxOf { it.latitude }, points.maxOf { it.longitude })
    )

    /** The point [meters] along [path] from its start; its last point past the end, null when empty. */
    fun pointAtDistance(path: List<LatLng>, meters: Double): LatLng? {
        var left = meters
        for (i in 0 until path.lastIndex) {
            val step = GeoUtils.angleBetween(path[i], path[i + 1]) * 6371009.0
            if (left <= step) {
                val t = if (step == 0.0) 0.0 else left / step
                return LatLng(
                    path[i].latitude + (path[i + 1].latitude - path[i].latitude) * t,
                    path[i].longitude + (path[i + 1].longitude - path[i].longitude) * t
                )
            }
            left -= step
        }
        return path.lastOrNull()
    }

    enum class Direction { BACKWARD, FORWARD }

    /** The points of [path] from [index] in [direction] until [meters] along it are covered, in the path's order. */
    fun pointsInDirection(meters: Int, index: Int, path: List<LatLng>, direction: Direction): List<LatLng> {
        val step = if (direction == Direction.FORWARD) 1 else -1
        val points = mutableListOf<LatLng>()
        var left = meters.toDouble()
        var i = index
        while (i in path.indices && left >= 0) {
            points += path[i]
            if (i + step in path.indices) left -= GeoUtils.angleBetween(path[i], path[i + step]) * 6371009.0
            i += step
        }
        return if (direction == Direction.FORWARD) points else points.reversed()
    }
}
