/*
 * Static helpers callable from Java: 24-hour HH:mm formatting, the epoch milliseconds of a time,
 * and drawing one bitmap over a copy of another.
 */
package util

import android.graphics.Bitmap
import android.graphics.Canvas
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

object TimeAndImageUtils {
    @JvmStatic
    fun formatHourMinute(time: ZonedDateTime): String = time.format(DateTimeFormatter.ofPattern("HH:mm"))

    @JvmStatic
    fun toEpochMilli(time: ZonedDateTime): Long = time.toInstant().toEpochMilli()

    /** [top] drawn over a copy of [bottom]. */
    @JvmStatic
    fun overlay(bottom: Bitmap, top: Bitmap): Bitmap = bottom.copy(Bitmap.Config.ARGB_8888, true).also {
        // Drawn unscaled at the top-left corner; the copy is mutable ARGB_8888, so bottom itself
        // stays unchanged.
        Canvas(it).drawBitmap(top, 0f, 0f, null)
    }
}
