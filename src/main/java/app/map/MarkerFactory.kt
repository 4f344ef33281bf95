/*
 * Builds map marker icons and draws a whole race onto a GoogleMap. Start, finish and sport icons
 * are inflated from layouts and rendered to bitmaps through createMarkerIcon on an IconGenerator,
 * while split icons come straight from drawables. addRaceToMap clears the map and adds one marker
 * per race location, each tagged with its location. It then draws the route polyline, can fit the
 * camera to that route, and finally runs the caller's callback. The light flag picks the light
 * theme or the inverted tint scheme in every icon.
 */
package app.map

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import app.databinding.MarkerPoiBinding as SportMarkerBinding
import app.databinding.MarkerStartBinding as StartMarkerBinding
import app.databinding.MarkerStopBinding as StopMarkerBinding
import app.event.EventHolder
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.material.color.MaterialColors
import com.google.maps.android.ui.IconGenerator
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import ext.dpToPx
import marker.createMarkerIcon
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.data.model.Sport
import nu.veldezo.event_core.data.model.TimingLoopType
import nu.veldezo.event_core.util.LocationUtils

/**
 * Utility object which creates all the markers for the map
 */
object MarkerFactory {

    fun createStartMarker(
        context: Context,
        light: Boolean
    ): BitmapDescriptor {
        // Wrapping in the light theme makes the inflated layout resolve its theme attributes from
        // that theme rather than the caller's.
        val themedContext = context
            .let { if(light) ContextThemeWrapper(it, R.style.EventTheme_Light) else it }
        // Clearing the background drops IconGenerator's default bubble frame, so the bitmap shows
        // only the layout's own drawing.
        val builder = themedContext
            .let { IconGenerator(it) }
            .apply { setBackground(null) }
        val binding = StartMarkerBinding.inflate(
            LayoutInflater.from(themedContext),
            null,
            false
        )
        // Flushes pending data-binding values so they are in the view before it is rendered to a
        // bitmap.
        binding.executePendingBindings()
        return builder.createMarkerIcon(binding.root)
    }

    fun createSplitMarker(
        context: Context,
        light: Boolean
    ): BitmapDescriptor? {
        val imageRes = if(light) R.drawable.ic_marker_split_light else R.drawable.ic_marker_split
        // Yields null if the drawable cannot be loaded; the caller then leaves the marker on the
        // map's default icon.
        val bitmap = AppCompatResources.getDrawable(context, imageRes)?.toBitmap()
        return bitmap?.let { BitmapDescriptorFactory.fromBitmap(it) }
    }

    fun createSportMarker(
        context: Context,
        sport: Sport,
        light: Boolean
    ): BitmapDescriptor {
        // Unlike the start and finish icons, the sport icon uses the context as given, with no
        // light theme wrapper.
        val builder = context.let { IconGenerator(it) }.apply { setBackground(null) }
        val markerBinding = SportMarkerBinding.inflate(LayoutInflater.from(context), null, false)

        val sportColor = sport.getColor(context)
        markerBinding.sportIcon.setImageResource(sport.iconRes)
        // Light scheme: the fill takes the sport colour and the outline and glyph take the
        // background colour. The dark branch inverts this, with a background-coloured fill and a
        // sport-coloured glyph.
        if (light) {
            markerBinding.markerOutline.apply {
                imageTintList = ColorStateList.valueOf(MaterialColors.getColor(markerBinding.root, R.attr.backgroundColor))
            }
            markerBinding.markerBackground.apply {
                backgroundTintList = ColorStateList.valueOf(sportColor)
            }
            markerBinding.sportIcon.apply {
                imageTintList = ColorStateList.valueOf(MaterialColors.getColor(markerBinding.root, R.attr.backgroundColor))
            }
        } else {
            markerBinding.markerOutline.apply {
                imageTintList =
                    markerBinding.root.context.getColorStateList(R.color.color_on_background_24)
            }
            markerBinding.markerBackground.apply {
                backgroundTintList =
                    ColorStateList.valueOf(MaterialColors.getColor(markerBinding.root, R.attr.backgroundColor))
            }
            markerBinding.sportIcon.apply {
                imageTintList = ColorStateList.valueOf(sportColor)
            }
        }
        return builder.createMarkerIcon(markerBinding.root)
    }

    fun addRaceToMap(
        context: Context,
        mapController: GoogleMap?,
        race: Race?,
        padding: Int = 24,
        container: View? = null,
        doMoveCamera: Boolean = true,
        light: Boolean = false,
        deferred: (() -> Unit)? = null
    ) {
        // Clearing first removes every earlier marker and polyline, so repeated calls redraw the
        // race instead of stacking copies.
        mapController?.clear()
        race?.locations?.forEach { location ->
            if (mapController != null) {
                val markerOptions = MarkerOptions()
                // The when yields a nullable descriptor because the split branch can return null,
                // and in that case no icon is set.
                @Suppress("WHEN_ENUM_CAN_BE_NULL_IN_JAVA")
                when (location.type) {
                    TimingLoopType.START -> MarkerFactory.createStartMarker(context, light)
                    TimingLoopType.FINISH -> {
                        val themedContext = if (light) ContextThemeWrapper(context, R.style.EventTheme_Light) else context
                        val builder = IconGenerator(themedContext)
                        builder.setBackground(null)
                        val binding = StopMarkerBinding.inflate(
                            LayoutInflater.from(themedContext),
                            null,
                            false
                        )
                        binding.executePendingBindings()
                        builder.createMarkerIcon(binding.root)
                    }
                    TimingLoopType.SPLIT -> MarkerFactory.createSplitMarker(context, light)
                }?.let { markerOptions.icon(it) }
                markerOptions.position(LatLng(location.latitude, location.longitude))
                // Centring the anchor puts the middle of the icon, not its bottom edge, on the
                // timing point's coordinate.
                markerOptions.anchor(0.5f, 0.5f)
                // A negative z-index draws these markers beneath markers left at the default index
                // of zero.
                markerOptions.zIndex(-10f)
                markerOptions.title(location.name)
                // Tagging the marker with its location lets marker click handling get the timing
                // loop back from the marker.
                mapController.addMarker(markerOptions)?.apply { tag = location }
            }
        }
        // A null or empty polyline list skips both the route line and the camera move.
        race?.polylines?.takeIf { it.isNotEmpty() }?.let { coordinates ->
            mapController?.apply {
                addPolyline(
                    PolylineOptions().apply {
                        // The event's primary colour string is parsed when present. Otherwise the
                        // app accent colour is used.
                        val lineColor = EventHolder.selectedEvent?.primaryColor?.let {
                            Color.parseColor(it)
                        } ?: ContextCompat.getColor(EventHolder.context, R.color.colorAccent)
                        // The 3 dp line width is converted to pixels, because PolylineOptions
                        // takes pixels.
                        width(dpToPx(3).toFloat())
                        for (coordinate in coordinates) {
                            add(coordinate)
                        }
                        color(lineColor)
                    }
                )
            }
            if (doMoveCamera) {
                // A container that has not been laid out reports zero. For example, a 0 by 0
                // container falls back to the full display width and height.
                val width = container?.let {
                    if(it.measuredWidth != 0) it.measuredWidth else null
                } ?: context.resources.displayMetrics.widthPixels
                val height = container?.let {
                    if(it.measuredHeight != 0) it.measuredHeight else null
                } ?: context.resources.displayMetrics.heightPixels

                // No camera move happens if no bounds can be built. Passing explicit width and
                // height lets newLatLngBounds work before the map view has its own size. The
                // padding, 24 dp by default, is converted to pixels.
                LocationUtils.getBounds(coordinates)?.let {
                    mapController?.moveCamera(
                        CameraUpdateFactory.newLatLngBounds(it, width, height, dpToPx(padding))
                    )
                }
            }
        }
        // The callback runs last, after the markers, line and camera, and it still runs when the
        // race or map is null.
        deferred?.invoke()
    }
}
