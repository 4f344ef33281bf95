/*
 * Formats distances and durations with two independent helpers that share no state. formatDistance
 * divides the value by the unit's length, rounds it and may add the unit label. splitDuration
 * peels whole units off a Duration from the largest down, so each entry holds only what the larger
 * units leave.
 */
package navigation

import android.content.Context
import java.math.RoundingMode
import java.text.DecimalFormat
import java.time.Duration
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit
import nu.veldezo.event_core.data.model.UnitDistance
import preferences.PreferencesHolder

/**
 * Formats this distance in [unit] with up to [decimals] decimals, optionally followed by the unit label.
 */
fun Double.formatDistance(
    context: Context,
    decimals: Int = 1,
    forceZeros: Boolean = false,
    unit: UnitDistance = PreferencesHolder.getUnitDistance(),
    withUnit: Boolean
): String {
    // For example, decimals 2 gives "0.##", so 1.5 prints "1.5"; with forceZeros it gives "0.00"
    // and prints "1.50".
    val pattern = if (decimals > 0) "0." + (if (forceZeros) "0" else "#").repeat(decimals) else "0"
    val format = DecimalFormat(pattern)
    // DecimalFormat rounds half-even by default; HALF_UP makes 2.25 with one decimal "2.3" rather
    // than "2.2".
    format.roundingMode = RoundingMode.HALF_UP
    val distanceString = format.format(this / unit.length)
    return if (withUnit) {
        String.format("%s %s", distanceString, context.getString(unit.unitResId))
    } else {
        distanceString
    }
}

/**
 * Splits this duration in milliseconds into days (optional), hours, minutes, seconds and milliseconds.
 */
fun Long.splitDuration(includeDays: Boolean = true, roundUpSeconds: Boolean = false): Map<TimeUnit, Int> {
    var duration = Duration.ofMillis(this)
    // For example, 1500 ms becomes 2 s, which leaves the milliseconds entry at 0.
    if (roundUpSeconds && duration.nano > 0) {
        duration = duration.withNanos(0).plusSeconds(1L)
    }
    // Insertion order keeps the entries from the largest unit to the smallest for callers that
    // iterate.
    val result = LinkedHashMap<TimeUnit, Int>()
    if (includeDays) {
        val days = duration.toDays()
        // Without days, hours keeps the whole total: 90000000 ms gives 25 hours.
        duration = duration.minusDays(days)
        result[TimeUnit.DAYS] = days.toInt()
    }
    val hours = duration.toHours()
    duration = duration.minusHours(hours)
    result[TimeUnit.HOURS] = hours.toInt()
    val minutes = duration.toMinutes()
    duration = duration.minusMinutes(minutes)
    result[TimeUnit.MINUTES] = minutes.toInt()
    val seconds = duration.seconds
    duration = duration.minusSeconds(seconds)
    result[TimeUnit.SECONDS] = seconds.toInt()
    // What is left is under a second.
    result[TimeUnit.MILLISECONDS] = duration.toMillis().toInt()
    return result
}
