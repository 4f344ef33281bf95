/*
 * Checks the participant's derived values against copies of the shared fixture, parsed with the
 * app's Moshi: elapsed and finish times, estimated progress, navigation destination, initials,
 * name and position text.
 */
package nu.veldezo.event_core.data.model

import app.navigation.FollowPinCodeDirections
import app.navigation.ParticipantDetailBottomSheetDirections
import auth.MoshiProvider
import java.time.ZonedDateTime
import org.junit.Assert.assertEquals
import org.junit.Test

class ParticipantTest {
    private val finished = MoshiProvider.moshi.adapter(Participant::class.java).fromJson(JsonAdaptersTest.PARTICIPANT)!!

    @Test
    fun elapsedAndFinishTimesFollowTheRaceState() {
        val start = finished.start
        // Once finished, elapsed is finish minus start whatever the current time: 11:30:15 − 08:00
        // gives 03:30:15 even five hours after the start.
        assertEquals("03:30:15", finished.formatElapsed(start.plusHours(5), start))
        assertEquals("03:30:15", finished.getFormattedFinishTime())

        val running = finished.copy(state = ParticipantState.DURING, finish_time = null)
        assertEquals("00:01:30", running.formatElapsed(start.plusSeconds(90), start))
        // While running, a current time before the start gives an empty text.
        assertEquals("", running.formatElapsed(start.minusMinutes(5), start))
        // Hours don't roll into days, so 25 hours reads 25:00:00.
        assertEquals("25:00:00", running.formatElapsed(start.plusHours(25), start))
        assertEquals("", finished.copy(state = ParticipantState.BEFORE).formatElapsed(start.plusHours(1), start))
    }

    @Test
    fun progressIsEstimatedFromTheLastPassingAndCappedAtTheDistance() {
        val passed = ZonedDateTime.parse("2024-05-01T07:00:00Z")
        val running = finished.copy(state = ParticipantState.DURING, speed = 3.0, last_passing = LastPassing(passed, 5000.0))
        // Last passing plus speed times the time since it: 5000 + 3.0 × 100 = 5300 m.
        assertEquals(5300.0, running.calculateProgress(now = passed.plusSeconds(100)).currentDistance, 0.0)
        // Ten hours would give 113000 m, so the result is capped at the 42195 m distance.
        assertEquals(42195.0, running.calculateProgress(now = passed.plusHours(10)).currentDistance, 0.0)
        assertEquals(0.0, running.copy(state = ParticipantState.BEFORE).calculateProgress(now = passed).currentDistance, 0.0)
    }

    @Test
    fun onlyTrackedParticipantsOpenTheirDetailOthersAskForThePin() {
        assertEquals(ParticipantDetailBottomSheetDirections(7), finished.destination)
        val notFollowed = finished.copy(is_following = false)
        assertEquals(ParticipantDetailBottomSheetDirections(7), notFollowed.destination)
        val private = notFollowed.copy(profile = notFollowed.profile!!.copy(canBeTracked = false))
        // Only a participant neither followed nor trackable goes to the PIN screen; a missing
        // profile counts as trackable.
        assertEquals(FollowPinCodeDirections(7), private.destination)
        assertEquals(ParticipantDetailBottomSheetDirections(7), private.copy(profile = null).destination)
    }

    @Test
    fun namesAndPositionsAsShown() {
        // The first letters of first and last name as written, so a lower-case last name gives a
        // lower-case letter.
        assertEquals("Av", finished.getInitials())
        assertEquals("Anna van Dijk", finished.getFullName())
        assertEquals("12", finished.getPositionText())
        assertEquals("", finished.copy(state = ParticipantState.BEFORE).getPositionText())
    }
}
