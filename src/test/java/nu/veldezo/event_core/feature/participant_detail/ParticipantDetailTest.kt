/*
 * Tests the participant detail bottom sheet: following and unfollowing, and the before, during and
 * after parts chosen by the race's state. It also covers the race finish dialog that leads to the
 * detail, and the this-is-me button for a signed-in profile. Tests change the participant maps
 * kept in StandIn.server's data, and reset restores each one from a copy taken when the test
 * instance is built. openShell launches and waits past the overlay, and openDetail walks from the
 * find-participants button to a named participant. shown and part wait for a destination or an
 * inner fragment before returning it.
 */
package nu.veldezo.event_core.feature.participant_detail

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import app.navigation.RaceFinishDialogDirections
import nu.veldezo.event_core.feature.race_finish.RaceFinishDialogFragment
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import nu.veldezo.event_core.feature.event_main.EventMainActivity
import nu.veldezo.sportid.data.model.AuthToken
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import preferences.PreferencesHolder
import start.StandIn
import start.idleUntil
import start.launchShell
import start.texts
import start.findText
import java.time.Duration
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.ZonedDateTime

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1280dp")
class ParticipantDetailTest {
    private val server = StandIn.server
    private val shells = mutableListOf<ActivityController<EventMainActivity>>()

    @Suppress("UNCHECKED_CAST")
    private val participants = server.data["participants"] as List<MutableMap<String, Any?>>
    /**
     * HashMap copies each participant's entries; the values themselves are shared, so only
     * replacing a value, not changing one in place, is undone by reset.
     */
    private val saved = participants.map { HashMap(it) }

    @After
    fun reset() {
        shells.forEach { it.pause().stop().destroy() }
        // Each map is cleared and refilled in place, so the server keeps the list and maps it
        // already refers to.
        participants.forEachIndexed { i, participant -> participant.clear(); participant.putAll(saved[i]) }
    }

    /**
     * Each poll runs 100 ms of main-looper time first, so timers and delayed loads progress while
     * the condition is awaited.
     */
    private fun settle(done: () -> Boolean) = idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); done() }

    private fun EventMainActivity.click(text: String) {
        settle { findText(window.decorView, text) != null }
        // The text itself has no click listener; its first clickable ancestor gets the click, and
        // first throws if none has one.
        generateSequence(findText(window.decorView, text)) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
    }

    private fun openShell(): EventMainActivity = launchShell().also { shells += it }.get().also {
        // Four seconds carry the shell past its opening image overlay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
    }

    private inline fun <reified T : Fragment> EventMainActivity.shown(destination: Int): T {
        settle { navController.currentDestination!!.id == destination }
        val host = supportFragmentManager.findFragmentById(R.id.event_nav_host)!!
        // single throws unless exactly one fragment of type T is in the nav host.
        return host.childFragmentManager.fragments.filterIsInstance<T>().single()
    }

    private fun openDetail(name: String, race: String? = null): ParticipantDetailBottomSheetFragment {
        val shell = openShell()
        shell.findViewById<View>(R.id.findParticipantsButton).performClick()
        // When race is given, that race's entry is tapped before the participant's name.
        race?.let { shell.click(it) }
        shell.click(name)
        return shell.shown(R.id.participantDetailBottomSheetFragment)
    }

    private inline fun <reified T : Fragment> ParticipantDetailBottomSheetFragment.part(): T {
        // The detail puts its state-specific part in R.id.content; the cast runs only after the
        // poll has seen a T there.
        settle { childFragmentManager.findFragmentById(R.id.content) is T }
        return childFragmentManager.findFragmentById(R.id.content) as T
    }

    @Test
    fun tappingAPublicParticipantOpensTheDetailWhereFollowAndUnfollowReachTheServer() {
        val detail = openDetail("Peter Jansen")
        settle { detail.binding.nameView.text.toString() == "Peter Jansen" }
        assertFalse(detail.binding.thisIsMeButton.isShown)

        detail.binding.followButton.performClick()
        // Following posts to the follow endpoint for event 12 and participant 8, after which the
        // button reads Unfollow and is checked.
        settle { "POST /v1/events/12/participants/8/follow" in server.requests && detail.binding.followButton.text == "Unfollow" }
        assertTrue(detail.binding.followButton.isChecked)
        assertFalse(detail.binding.shareButton.isShown)
        detail.binding.followButton.performClick()
        settle { "DELETE /v1/events/12/participants/8/follow" in server.requests && detail.binding.followButton.text == "Follow" }
        // Following and unfollowing leave the detail as the current destination.
        assertEquals(R.id.participantDetailBottomSheetFragment, detail.navController.currentDestination!!.id)
    }

    @Test
    fun beforeTheRaceTheDetailCountsDownToTheStart() {
        val before = openDetail("Peter Jansen").part<ParticipantDetailBeforeFragment>()
        // Duration.toDays drops the part-day remainder, so the expected count is the whole days
        // from now to the fixed start.
        val days = Duration.between(ZonedDateTime.now(), ZonedDateTime.parse("2030-06-07T21:00:00+02:00")).toDays().toString()
        settle { before.binding.days.text.toString() == days && before.binding.days.isShown }
        assertEquals("days", before.binding.daysLabel.text.toString())
        assertTrue(before.binding.time.text.matches(Regex("\\d\\d:\\d\\d:\\d\\d")))
    }

    @Test
    fun duringTheRaceTheDetailShowsTimePositionsSplitsAndUnlocksTheMapOnceFollowed() {
        // Setting the start 62 minutes back, in UTC with nanoseconds dropped, makes the elapsed
        // time read 01:02 followed by seconds, since 62 minutes is 1 hour 2 minutes.
        participants.first { it["id"] == 9L }["start"] = OffsetDateTime.now(ZoneOffset.UTC).minusMinutes(62).withNano(0).toString()
        val detail = openDetail("Sanne Jansen")
        val during = detail.part<ParticipantDetailDuringFragment>().binding
        settle { during.infoText.text.startsWith("01:02:") }
        assertEquals(listOf("2", "Women, of 1", "4", "Overall, of 2"), listOf(during.genderPosition, during.genderDescription, during.gender, during.overallPositionDescription).map { it.text.toString() })
        assertEquals(3, during.pagerSplits.adapter!!.itemCount)
        assertEquals(detail.getString(R.string.participant_detail_data_disclaimer_chiptime), during.disclaimerText.text.toString())
        // Until the participant is followed, the primary button is disabled and the unlock message
        // shows.
        assertFalse(during.primaryButton.isEnabled)
        assertTrue(during.unlockMessage.isShown)

        detail.binding.followButton.performClick()
        // Following enables the button and hides the message.
        settle { during.primaryButton.isEnabled && !during.unlockMessage.isShown }
    }

    @Test
    fun afterTheRaceTheDetailShowsTheResultAndTheEventsSelfieButton() {
        // With gender null, the gender position and description are hidden while the gender and
        // overall views stay shown.
        participants.first { it["id"] == 10L }["gender"] = null
        val detail = openDetail("Jan Bakker", race = "5 km Fun Run")
        val after = detail.part<ParticipantDetailAfterFragment>().binding
        settle { after.timeText.text.toString() == "00:25:31" }
        assertTrue(after.gender.isShown && after.overallPositionDescription.isShown)
        assertFalse(after.genderPosition.isShown || after.genderDescription.isShown)
        assertEquals("Cheer moment", after.buttonSelfie.text.toString())
        after.primaryButton.performClick()
        settle { detail.navController.currentDestination!!.id == R.id.selfieCreateProfileBottomSheetFragment }
    }

    @Test
    fun theRaceFinishDialogShowsTheResultAndThenOpensTheDetail() {
        // is_following is set before the shell opens so the server reports this participant as
        // followed.
        participants.first { it["id"] == 10L }["is_following"] = true
        val shell = openShell()
        // Navigation goes straight to the finish dialog for participant id 10.
        shell.navController.navigate(RaceFinishDialogDirections(10))
        val finish = shell.shown<RaceFinishDialogFragment>(R.id.raceFinishDialogFragment).binding
        settle { finish.finishTime.text.toString() == "00:25:31" }
        assertEquals("5 km Fun Run", finish.raceName.text.toString())
        assertTrue(finish.description.text.startsWith("Jan Bakker finished"))
        // The share button in the dialog leads on to the participant detail.
        finish.shareButton.performClick()
        val detail = shell.shown<ParticipantDetailBottomSheetFragment>(R.id.participantDetailBottomSheetFragment)
        settle { detail.binding.nameView.text.toString() == "Jan Bakker" }
    }

    @Test
    fun thisIsMeShowsForASignedInProfileWithoutAParticipantAndOpensTheStartNumberSheet() {
        // The token is stored as JSON through Moshi and written with commit before the shell
        // opens, so the shell finds the user signed in from the start.
        PreferencesHolder.defaultPreferences.edit()
            .putString("token", PreferencesHolder.moshi.adapter(AuthToken::class.java).toJson(AuthToken("token-501", null))).commit()
        val shell = openShell()
        shell.findViewById<View>(R.id.profile).performClick()
        // The profile tab is visited until 12 appears in its texts, then the timeline is reopened
        // and its find-participants button awaited.
        settle { "12" in texts(shell) }
        shell.findViewById<View>(R.id.timeline).performClick()
        settle { shell.findViewById<View>(R.id.findParticipantsButton)?.isShown == true }
        shell.findViewById<View>(R.id.findParticipantsButton).performClick()
        shell.click("Peter Jansen")
        val detail = shell.shown<ParticipantDetailBottomSheetFragment>(R.id.participantDetailBottomSheetFragment)
        settle { detail.binding.thisIsMeButton.isShown }
        detail.binding.thisIsMeButton.performClick()
        settle { shell.navController.currentDestination!!.id == R.id.profileStartNumberBottomSheetFragment }
    }
}
