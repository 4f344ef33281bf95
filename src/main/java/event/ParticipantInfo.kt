/*
 * A snapshot of a participant's progress with derived values for display: the percentage, the bib
 * number, whether a timer shows, and localized distance texts.
 */
package event

import android.content.Context
import java.time.ZonedDateTime
import navigation.formatDistance
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.RaceState

/** The progress of a [Participant] at one moment, from [Participant.calculateProgress]. */
data class ParticipantInfo(
    val participant: Participant,
    val progressRatio: Float,
    val currentDistance: Double,
    val totalDistance: Double,
    val expectedRemainingSeconds: Long,
    val expectedFinishTime: ZonedDateTime,
) {
    /**
     * Truncates, so a ratio of 0.567 gives 56, not 57.
     */
    val progress: Int
        get() = (progressRatio * 100).toInt()

    /**
     * Null when the start number is missing or is not an integer, such as "A12".
     */
    val bibNumber: Int?
        get() = participant.start_number?.toIntOrNull()

    val asFraction: Double?
        get() = progressRatio.toDouble()

    /**
     * Null rather than false outside the DURING race state.
     */
    val showTimer: Boolean?
        get() = if (participant.state.raceState == RaceState.DURING) true else null

    fun getDistanceText(context: Context) = currentDistance.formatDistance(context, withUnit = true)

    /**
     * The current distance without its unit, then a slash, then the total distance with its unit.
     */
    fun getProgressText(context: Context) =
        "${currentDistance.formatDistance(context, withUnit = false)} / ${totalDistance.formatDistance(context, withUnit = true)}"
}
