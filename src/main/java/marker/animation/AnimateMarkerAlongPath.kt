package marker.animation

import android.os.SystemClock
import app.geo.GeoUtils
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import map.MapMarker
import nu.veldezo.event_core.data.model.LivePassing
import nu.veldezo.event_core.data.model.TimingLoop
import nu.veldezo.event_core.data.model.TimingLoopType
import nu.veldezo.event_core.util.LocationUtils
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Animates a marker along a [path] of [LatLng] points.
 *
 * @param state the current animation state
 * @param path the path to animate along
 * @param checkTimingLoops whether the animation should check for timing loop passing
 * @param manager the animation registry
 * @param timingLoops the list of timing loops
 * @param onLoopPassed the callback to invoke before stopping when the next timing loop is passed
 * @param onFinished the callback to invoke once when the marker reaches the finish index
 * @param onPassing the callback to invoke on every step with the timestamp of the [LivePassing] and the marker
 */
suspend fun animateMarkerAlongPath(
    state: AnimState,
    path: List<LatLng>,
    checkTimingLoops: Boolean,
    manager: AnimationRegistry,

    timingLoops: List<TimingLoop>,
    onLoopPassed: (suspend () -> Unit)?,
    onFinished: () -> Unit,
    onPassing: suspend (timestamp: Long, marker: MapMarker) -> Unit
) {
    // Shadowed as a var so that each completed step can swap in a fresh state.
    var state = state
    if (state.finished) return
    var finished = false

    while (state.index < path.lastIndex) {
        if (checkTimingLoops) {
            val passing = state.passing

            // Stop once the marker is past the next loop's index and that loop asks for it.
            val passingIdx = timingLoops.indexOfFirst { it.id == passing.checkpoint.id }
            // An unknown checkpoint gives an index of -1, so the first loop is used. When the
            // passing is at the last loop, that loop is checked again.
            val nextIdx = min(passingIdx + 1, timingLoops.lastIndex)
            val nextLoop = timingLoops[nextIdx]

            // A loop without a loop index counts as index 0.
            val nextLoopPassed = (nextLoop.loopIndex ?: 0) < state.index
            if (nextLoopPassed && nextLoop.notifyOnPass) {
                // With no callback, break ends the function just as return does.
                onLoopPassed?.invoke() ?: break
                return
            }
        }

        // The local flag limits onFinished to once per call, not once per animation.
        if (state.index >= state.finishIndex && state.passing.checkpoint.type != TimingLoopType.FINISH) {
            if (!finished) {
                onFinished()
                finished = true
            }
        }

        val delay = SystemClock.elapsedRealtime() - state.startTime
        // Fraction of the step elapsed. For example, 330 ms into a 1000 ms step gives 0.33.
        val t = delay / state.durationMs

        // A zero-length step skips interpolation and moves straight to the next step.
        val hasReachedEndOfStep = (state.distance == 0.0) || (t > 1.0)
        if (!hasReachedEndOfStep) {
            // Calculate the interpolated position between the start and end of the current step
            val (start, end) = state.start to state.end
            val angle = GeoUtils.angleBetween(start, end)
            val sin = sin(angle)
            // Below this threshold, the slerp weights would divide by a near-zero sine.
            val position = if (sin < 1E-6) {
                // If the angle is small we can safely use a linear approximation
                LatLng(
                    start.latitude + (end.latitude - start.latitude) * t,
                    start.longitude + (end.longitude - start.longitude) * t
                )
            } else {
                // If the angle is large we must use the spherical linear interpolation
                val lat1 = Math.toRadians(start.latitude)
                val lng1 = Math.toRadians(start.longitude)
                val lat2 = Math.toRadians(end.latitude)
                val lng2 = Math.toRadians(end.longitude)
                val cosLat1 = cos(lat1)
                val cosLat2 = cos(lat2)

                // At t = 0 the weights are 1 and 0, so the point sits exactly on start.
                val f1 = sin((1 - t) * angle) / sin
                val f2 = sin(angle * t) / sin

                val x = cosLat1 * f1 * cos(lng1) + cosLat2 * f2 * cos(lng2)
                val y = cosLat1 * f1 * sin(lng1) + cosLat2 * f2 * sin(lng2)
                val z = sin(lat1) * f1 + sin(lat2) * f2

                val lat = atan2(z, sqrt(x * x + y * y))
                val lng = atan2(y, x)
                LatLng(Math.toDegrees(lat), Math.toDegrees(lng))
            }

            val marker = state.marker
            // Map objects are only touched on the main thread.
            withContext(Dispatchers.Main) { marker?.position = position }

            // Update the accuracy line position
            val backPoints = LocationUtils.pointsInDirection(200, state.index, path, LocationUtils.Direction.BACKWARD)
            val forwardPoints = LocationUtils.pointsInDirection(200, state.index, path, LocationUtils.Direction.FORWARD)
            val linePoints = backPoints + forwardPoints

            val polyline = state.polyline
            withContext(Dispatchers.Main) {
                polyline?.points = linePoints
            }

            // Notify the listener that we're at [position] with [passing]
            marker?.let { withContext(Dispatchers.Main) { onPassing(state.passing.timestamp.value, it) } }
        }

        if (hasReachedEndOfStep || delay >= state.durationMs) {
            // If we've reached the end of the current point to point step, prepare the next
            val startIdx = state.nextIndex
            // Clamped so that a step starting at the last point pairs with itself. The index then
            // equals lastIndex and the loop ends.
            val endIdx = min(startIdx + 1, path.lastIndex)

            val (start, end) = path[startIdx] to path[endIdx]

            // Duration of the step from its distance and the speed of the passing
            val distance = GeoUtils.angleBetween(start, end) * 6371009.0
            // finished is only read on entry, so it stops a later call, not this loop.
            val isFinish = startIdx >= state.finishIndex && checkTimingLoops
            // For example, a distance of 50 at speed 5 gives 10000 ms.
            val duration = distance / state.passing.speed * 1000

            // A new startTime makes t restart from 0 for this step.
            state = AnimState(
                marker = state.marker,
                polyline = state.polyline,
                passing = state.passing,
                nextIndex = endIdx,
                index = startIdx,
                finishIndex = state.finishIndex,
                start = start,
                end = end,
                startTime = SystemClock.elapsedRealtime(),
                distance = distance,
                durationMs = duration,
                finished = isFinish
            )
        }

        // About 15 frames per second.
        delay(66L)
    }
}
