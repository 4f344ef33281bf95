// Stand-in for Google Maps' GoogleMap (play-services-maps, which needs Play services): keeps what the app draws and sets.
package com.google.android.gms.maps

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions

class GoogleMap {
    val markers = mutableListOf<Marker>()
    private var myLocationEnabled = false
    val isMyLocationEnabled get() = myLocationEnabled
    val polylines = mutableListOf<PolylineOptions>()
    var camera: CameraUpdate? = null
        private set
    var padding = IntArray(4)
        private set

    fun addMarker(options: MarkerOptions): Marker? = Marker(options, markers).also { markers += it }

    fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        padding = intArrayOf(left, top, right, bottom)
    }

    fun setMyLocationEnabled(enabled: Boolean) {
        myLocationEnabled = enabled
    }

    fun addPolyline(options: PolylineOptions) {
        polylines += options
    }

    fun moveCamera(update: CameraUpdate) {
        camera = update
    }

    /**
     * Sets the camera at once, exactly like moveCamera, where Google Maps animates the move over
     * time.
     */
    fun animateCamera(update: CameraUpdate) = moveCamera(update)

    private var markerClickListener: OnMarkerClickListener? = null

    fun setOnMarkerClickListener(listener: OnMarkerClickListener?) {
        markerClickListener = listener
    }

    /** A tap on [marker], as the user makes on the real map. */
    fun click(marker: Marker) = markerClickListener?.onMarkerClick(marker) ?: false

    fun interface OnMarkerClickListener {
        fun onMarkerClick(marker: Marker): Boolean
    }

    /** A plain picture of the map: its lines on white, fitted to their bounds. */
    fun snapshot(callback: SnapshotReadyCallback) {
        // Google Maps renders the map itself and delivers the snapshot later. This stub draws only
        // the polylines and calls back before it returns.
        val bitmap = Bitmap.createBitmap(512, 512, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        val points = polylines.flatMap { it.points }
        if (points.isNotEmpty()) {
            val south = points.minOf { it.latitude }
            val west = points.minOf { it.longitude }
            val scale = 448 / maxOf(points.maxOf { it.latitude } - south, points.maxOf { it.longitude } - west, 1e-9)
            val canvas = Canvas(bitmap)
            for (line in polylines) {
                val paint = Paint().apply { color = line.color; strokeWidth = maxOf(line.width, 1f) }
                line.points.zipWithNext { a, b ->
                    canvas.drawLine(
                        (32 + (a.longitude - west) * scale).toFloat(), (480 - (a.latitude - south) * scale).toFloat(),
                        (32 + (b.longitude - west) * scale).toFloat(), (480 - (b.latitude - south) * scale).toFloat(), paint
                    )
                }
            }
        }
        callback.onSnapshotReady(bitmap)
    }

    fun interface SnapshotReadyCallback {
        fun onSnapshotReady(snapshot: Bitmap?)
    }

    fun clear() {
        markers.clear()
        polylines.clear()
    }
}
