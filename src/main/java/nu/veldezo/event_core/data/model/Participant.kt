package nu.veldezo.event_core.data.model

import android.content.Context
import app.navigation.FollowPinCodeDirections
import app.navigation.ParticipantDetailBottomSheetDirections
import androidx.navigation.NavDirections
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.squareup.moshi.JsonClass
import event.ParticipantInfo
import java.time.ZonedDateTime
import java.util.concurrent.TimeUnit
import kotlin.math.max
import kotlin.math.min
import navigation.formatDistance
import navigation.splitDuration
import nu.veldezo.shared.data.model.Gender
import util.now
import util.toEpochMilli

/** Represents a race participant. */
@Entity(tableName = "participants")
@JsonClass(generateAdapter = true)
data class Participant(
    @PrimaryKey val id: Long,
    val first_name: String,
    val last_name: String,
    val chip_code: String?,
    val start_number: String?,
    val start: ZonedDateTime,
    val ranking_start: ZonedDateTime?,
    val finish_time: ZonedDateTime?,
    val race_id: Long,
    val race_distance: Double,
    val current_position: Int? = null,
    val gender: Gender?,
    val state: ParticipantState,
    val positions: Positions,
    val speed: Double,
    val is_following: Boolean,
    val is_linked_participant: Boolean,
    val splits: List<Split> = emptyList(),
    val profile: ParticipantProfile?,
    val event: ParticipantEvent?,
    val race: Race?,
    val last_passing: LastPassing?,
    val order: Int? = null,
) {

    /**
     * Checks if this [Participant] can be tracked.
     */
    fun isTracked() = is_following || profile?.canBeTracked != false

    /**
     * Calculates the elapsed time in milliseconds based on the participant's state.
     *
     * @param now The reference current time for calculating elapsed duration during the race.
     * @param raceStart The start time the duration is measured from.
     */
    fun getElapsed(now: ZonedDateTime, raceStart: ZonedDateTime): Long {
        // BEFORE always yields 0. DURING is clamped at 0 so a start later than now never goes
        // negative, e.g. raceStart 10:00:00 and now 10:01:30 give 90000. AFTER is not clamped.
        return when (state.raceState) {
            // BEFORE: No time has elapsed yet
            RaceState.BEFORE -> 0L

            // DURING: Calculate elapsed time based on the provided 'now' timestamp
            RaceState.DURING -> max(0L, now.toEpochMilli() - raceStart.toEpochMilli())

            // AFTER: Calculate the total duration between 'raceStart' and the 'finish_time', or 'now' without one
            RaceState.AFTER -> {
                // Without a finish_time a finished participant keeps counting up to now.
                val finishMillis = (finish_time ?: now).toEpochMilli()
                (finishMillis - raceStart.toEpochMilli())
            }
        }
    }

    /**
     * Returns the fully formatted time string relative to the default start point and current time.
     * This is a convenience wrapper around [formatElapsed].
     */
    val formattedElapsed: String
        get() = formatElapsed(now(), start)

    /**
     * Formats the participant's elapsed time into a human-readable string (HH:mm:ss).
     *
     * This function calculates the duration relative to a specific [start] moment
     * and the provided [now] timestamp.
     *
     * @param now The current timestamp used to calculate the duration for active participants.
     * @param start The effective starting point for this specific calculation.
     *
     * @return A formatted string in "%02d:%02d:%02d" format (Hours:Minutes:Seconds),
     * or an empty string if the elapsed time is zero or negative.
     */
    fun formatElapsed(now: ZonedDateTime, start: ZonedDateTime): String {
        // Zero or negative elapsed time, which includes every BEFORE participant, yields an empty
        // string rather than "00:00:00".
        val elapsed = getElapsed(now, start)

        // Return empty string if no time has elapsed yet
        if (elapsed in Long.MIN_VALUE..0L) return ""

        // Convert milliseconds into a breakdown of Hours, Minutes, and Seconds
        val map = elapsed.splitDuration(false, state.raceState == RaceState.AFTER)

        // For example, 1 h 2 min 5 s is shown as "01:02:05".
        return "%02d:%02d:%02d".format(
            map[TimeUnit.HOURS],
            map[TimeUnit.MINUTES],
            map[TimeUnit.SECONDS]
        )
    }

    /**
     * Formats the participant's finish time as the duration between [start] and [finish_time].
     *
     * Returns null if the participant has no [finish_time].
     */
    fun getFormattedFinishTime(): String? = finish_time?.let { finish ->
        val durationMillis = finish.toEpochMilli() - start.toEpochMilli()

        // This is always measured from [start], never from [ranking_start]. A finish_time before
        // start gives a negative duration.
        val map = durationMillis.splitDuration(includeDays = false, roundUpSeconds = true)

        "%02d:%02d:%02d".format(
            map[TimeUnit.HOURS],
            map[TimeUnit.MINUTES],
            map[TimeUnit.SECONDS]
        )
    }

    /**
     * Formats the [race_distance] for presentation.
     */
    fun formatDistance(context: Context): String {
        return race_distance.formatDistance(
            context = context,
            withUnit = true
        )
    }

    /** Returns the full name of this participant. */
    fun getFullName() = "$first_name $last_name"

    /** Returns a string with the first characters of the names of this participant. */
    fun getInitials(): String {
        // This throws if either name is blank after trimming. Only the first word of the last name
        // counts, so "Anna" and "van Dijk" give "Av".
        return "${
            first_name.trim()
                .first()
        }${last_name.trim().split(" ").first().first()}"
    }

    /**
     * Extracts the destination command from this participant.
     *
     * If the participant is tracked, the returned destination leads to the participant detail.
     *
     * If not, the returned destination leads to the pin code.
     *
     * @return a command indicating the destination to navigate to.
     */
    val destination: NavDirections get() {
        // Both destinations carry only the participant id.
        return if (isTracked()) {
            ParticipantDetailBottomSheetDirections(id)
        } else {
            FollowPinCodeDirections(id)
        }
    }

    /** Returns the current position in the race as a string if this participant has started, an empty string if not. */
    fun getPositionText(): String {
        // Other states give "" even when current_position is set. A null position also gives "".
        return when (state) {
            ParticipantState.DURING,
            ParticipantState.AFTER,
            ParticipantState.FINISHED ->
                current_position?.toString().orEmpty()

            else -> ""
        }
    }

    /**
     * Calculates the current progress metrics for this participant.
     *
     * This utility function generates:
     * - [ParticipantInfo] with the progress of this participant.
     *
     * @param now The current reference timestamp (defaults to the current time).
     * @param start The effective start point for this calculation, [Participant.start] by default.
     */
    @JvmOverloads
    fun calculateProgress(
        now: ZonedDateTime = now(),
        start: ZonedDateTime = this.start,
    ): ParticipantInfo {
        // Convert current time to milliseconds
        val nowMillis = now.toEpochMilli()
        // Use provided start unless overridden
        var effectiveStart = start

        // Read once into a local so the null check below and its use refer to the same value.
        val lastPassing = last_passing

        // Measure from the last passing when there is one.
        if (lastPassing?.time != null) {
            // A timed last passing overrides the start argument, so that argument only matters
            // when no passing time exists.
            effectiveStart = lastPassing.time
        }

        val elapsedMillis = nowMillis - effectiveStart.toEpochMilli()
        // toSeconds truncates, so 1999 ms counts as 1 s. A now before effectiveStart gives
        // negative seconds and a negative estimate.
        val elapsedSeconds = TimeUnit.MILLISECONDS.toSeconds(elapsedMillis).toDouble()

        // Calculate distance from start point by multiplying seconds by average speed.
        val distFromStart = elapsedSeconds * speed

        // Calculate total travelled distance based on current status
        val totalTravelled = when (state.raceState) {
            // Not started yet: 0.0 progress.
            RaceState.BEFORE -> 0.0

            // Active race: Distance at the last passing plus the time/speed estimate, capped at the race distance.
            RaceState.DURING -> min(
                (lastPassing?.distance ?: 0.0) + distFromStart,
                race_distance
            )

            // Finished: Total travelled should be equal to race distance.
            RaceState.AFTER -> race_distance
        }

        // Progress ratio of the travelled distance to the race distance.
        val ratio = totalTravelled / race_distance

        // Calculate how many seconds until the participant is expected at the finish line.
        val expectedRemainingSeconds = if (speed > 0) {
            (race_distance - totalTravelled) / speed
        } else {
            // With zero or negative speed no remaining time is estimated, so the expected finish
            // is the current moment.
            0.0
        }

        // Convert seconds into an expected finish timestamp.
        val expectedFinishTime = now.plusSeconds(
            expectedRemainingSeconds.toLong()
        )

        // For DURING with a passing at 5000, speed 3 per second and 100 s since the passing, the
        // current distance is 5300, capped at race_distance. The remaining seconds are truncated
        // by toLong().
        return ParticipantInfo(
            participant = this,
            progressRatio = ratio.toFloat(),
            currentDistance = totalTravelled,
            totalDistance = race_distance,
            expectedRemainingSeconds = expectedRemainingSeconds.toLong(),
            expectedFinishTime = expectedFinishTime
        )
    }
}
