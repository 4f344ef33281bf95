package app.map

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import androidx.core.graphics.drawable.toBitmap
import app.databinding.MarkerPoiBinding as SportMarkerBinding
import app.databinding.MarkerStartBinding as StartMarkerBinding
import app.databinding.MarkerStopBinding as StopMarkerBinding
import app.event.EventHolder
import com.google.android.gms.maps.model.LatLng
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

    /**
     * With light set, the layout is inflated under EventTheme_Light, so themed attributes resolve
     * to the light palette.
     */
    fun createStartMarker(
        context: Context,
        light: Boolean
    ): b4.a_2 {
        val themedContext = context
            .let { if(light) k.c_2(it, R.style.EventTheme_Light) else it }
        val builder = themedContext
            .let { t6.b_2(it) }
            .apply { b(null) }
        val binding = StartMarkerBinding.inflate(
            LayoutInflater.from(themedContext),
            null,
            false
        )
        binding.f()
        return builder.createMarkerIcon(binding.root)
    }

    /**
     * Returns null when the drawable cannot be loaded, and the marker then keeps its default icon.
     */
    fun createSplitMarker(
        context: Context,
        light: Boolean
    ): b4.a_2? {
        val imageRes = if(light) R.drawable.ic_marker_split_light else R.drawable.ic_marker_split
        val bitmap = g.a_2.a(context, imageRes)?.toBitmap()
        return bitmap?.let { b4.b_2.a(it) }
    }

    fun createSportMarker(
        context: Context,
        sport: Sport,
        light: Boolean
    ): b4.a_2 {
        val builder = context.let { t6.b_2(it) }.apply { b(null) }
        val markerBinding = SportMarkerBinding.inflate(LayoutInflater.from(context), null, false)

        val sportColor = sport.getColor(context)
        markerBinding.sportIcon.setImageResource(sport.iconRes)
        // Light mode fills the pin with the sport colour and draws the outline and icon in the
        // background colour. Dark mode inverts this: the pin takes the background colour and the
        // icon the sport colour.
        if (light) {
            markerBinding.markerOutline.apply {
                imageTintList = ColorStateList.valueOf(j4.a_2.j(markerBinding.root, R.attr.backgroundColor))
            }
            markerBinding.markerBackground.apply {
                backgroundTintList = ColorStateList.valueOf(sportColor)
            }
            markerBinding.sportIcon.apply {
                imageTintList = ColorStateList.valueOf(j4.a_2.j(markerBinding.root, R.attr.backgroundColor))
            }
        } else {
            markerBinding.markerOutline.apply {
                imageTintList =
                    markerBinding.root.context.getColorStateList(R.color.color_on_background_24)
            }
            markerBinding.markerBackground.apply {
                backgroundTintList =
                    ColorStateList.valueOf(j4.a_2.j(markerBinding.root, R.attr.backgroundColor))
            }
            markerBinding.sportIcon.apply {
                imageTintList = ColorStateList.valueOf(sportColor)
            }
        }
        return builder.createMarkerIcon(markerBinding.root)
    }

    fun addRaceToMap(
        context: Context,
        mapController: z3.c_2?,
        race: Race?,
        padding: Int = 24,
        container: View? = null,
        doMoveCamera: Boolean = true,
        light: Boolean = false,
        deferred: v9.a_2<*>? = null
    ) {
        mapController?.d()
        race?.locations?.forEach { location ->
            if (mapController != null) {
                val markerOptions = b4.h_2()
                @Suppress("WHEN_ENUM_CAN_BE_NULL_IN_JAVA")
                when (location.type) {
                    TimingLoopType.START -> MarkerFactory.createStartMarker(context, light)
                    TimingLoopType.FINISH -> {
                        val themedContext = if (light) k.c_2(context, R.style.EventTheme_Light) else context
                        val builder = t6.b_2(themedContext)
                        builder.b(null)
                        val binding = StopMarkerBinding.inflate(
                            LayoutInflater.from(themedContext),
                            null,
                            false
                        )
                        binding.f()
                        builder.createMarkerIcon(binding.root)
                    }
                    TimingLoopType.SPLIT -> MarkerFactory.createSplitMarker(context, light)
                }?.let { markerOptions.j = it }
                markerOptions.s(LatLng(location.latitude, location.longitude))
                markerOptions.k = 0.5f
                markerOptions.l = 0.5f
                markerOptions.t = -10f
                markerOptions.h = location.name
                mapController.a(markerOptions)?.apply { c(location) }
            }
        }
        // The polyline and camera steps are skipped when the race has no polylines or the list is
        // empty.
        race?.polylines?.takeIf { it.isNotEmpty() }?.let { coordinates ->
            mapController?.apply {
                b(
                    b4.k_2().apply {
                        // The event colour must be parseable by Color.parseColor (e.g. "#FF0000"),
                        // or it throws IllegalArgumentException. With no event colour, colorAccent
                        // is used.
                        val lineColor = EventHolder.event?.color?.let {
                            Color.parseColor(it)
                        } ?: a0.a_2.d_2.a(EventHolder.context, R.color.colorAccent)
                        // The value is 3 dp converted to pixels for the screen density.
                        h = dpToPx(3).toFloat()
                        for (coordinate in coordinates) {
                            g.add(coordinate)
                        }
                        i = lineColor
                    }
                )
            }
            if (doMoveCamera) {
                // measuredWidth and measuredHeight are 0 before layout, so the display size is
                // used instead. For example, an unmeasured container on a 1080x2340 screen gives
                // 1080x2340.
                val width = container?.let {
                    if(it.measuredWidth != 0) it.measuredWidth else null
                } ?: context.resources.displayMetrics.widthPixels
                val height = container?.let {
                    if(it.measuredHeight != 0) it.measuredHeight else null
                } ?: context.resources.displayMetrics.heightPixels

                // The camera is not moved when getBounds returns null.
                LocationUtils.getBounds(coordinates)?.let {
                    mapController?.f(
                        z3.b_2.c(it, width, height, dpToPx(padding))
                    )
                }
            }
        }
        // This runs on every path, including a null race or a null mapController.
        deferred?.b()
    }
}
