package marker.animation

import com.google.android.gms.maps.model.LatLng
import map.MapMarker
import map.MapPolyline
import nu.veldezo.event_core.data.model.LivePassing

/** One step of a marker's animation along a path: from [start] at [index] to [end] at [nextIndex], begun at [startTime]. */
data class AnimState(
    val marker: MapMarker?,
    val polyline: MapPolyline?,
    val passing: LivePassing,
    val nextIndex: Int,
    val index: Int,
    val finishIndex: Int,
    val start: LatLng,
    val end: LatLng,
    val startTime: Long,
    val distance: Double,
    val durationMs: Double,
    val finished: Boolean,
)
