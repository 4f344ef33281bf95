/*
 * Turns a header button colour into an ARGB int; PRIMARY is the only value that depends on state,
 * reading the selected event's primaryColor.
 */
package nu.veldezo.event_core.data.model

import android.content.Context
import android.graphics.Color
import androidx.core.content.ContextCompat
import app.event.EventHolder
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R

/** A colour of a timeline header button; PRIMARY is the event's colour. */
enum class HeaderButtonColor {
    PRIMARY,
    WHITE,
    BLACK,
    TRANSPARENT;

    companion object {
        fun intValue(context: Context, color: HeaderButtonColor): Int = when (color) {
            // With no selected event or no colour, this falls back to the app's colorPrimary; a
            // string that Color.parseColor cannot read throws IllegalArgumentException.
            PRIMARY -> EventHolder.selectedEvent?.primaryColor?.let { Color.parseColor(it) }
                ?: ContextCompat.getColor(context, R.color.colorPrimary)
            WHITE -> Color.WHITE
            BLACK -> Color.BLACK
            TRANSPARENT -> Color.TRANSPARENT
        }

        /**
         * Gives the same value, resolved with EventHolder's context instead of one the caller
         * passes.
         */
        fun backgroundIntValue(color: HeaderButtonColor): Int = intValue(EventHolder.context, color)
    }
}
