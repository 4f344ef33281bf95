/*
 * Exercises the profile tab of the event shell: the signed-out tour, logging in through
 * LoginActivity, the signed-in event profile, connecting and disconnecting a start number, and
 * logging out. Tests change shared state directly through the profile map and the server's
 * participants list. reset puts the profile's participant and event settings back and drops the
 * participants with ids 40 and 41 that addParticipant adds, so later tests see the seed data.
 * openProfile can save a sign-in token before launch and then opens the profile tab. shown finds a
 * resumed fragment of a given type, and eventProfile also waits for the counts to load.
 */
package nu.veldezo.event_core.feature.profile

import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import app.databinding.FragmentProfileEventBinding
import app.participantdetail.ActionProfileToProfileStartNumberBottomSheetFragment
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import nu.veldezo.event_core.feature.event_main.EventMainActivity
import nu.veldezo.event_core.feature.profile.start_number.ProfileStartNumberBottomSheetFragment
import nu.veldezo.sportid.data.model.AuthToken
import nu.veldezo.sportid.login.LoginActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import preferences.PreferencesHolder
import start.profile
import start.StandIn
import start.idleUntil
import start.launchShell
import start.texts
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ProfileFragmentTest {
    private val server = StandIn.server
    private val shells = mutableListOf<ActivityController<EventMainActivity>>()

    @Suppress("UNCHECKED_CAST")
    private val participants get() = server.data["participants"] as MutableList<Map<String, Any?>>

    @After
    fun reset() {
        shells.forEach { it.pause().stop().destroy() }
        profile["participant"] = null
        profile["event_settings"] = mapOf("role" to "PARTICIPANT", "start_number" to null)
        // Ids are compared as Long because addParticipant stores Long values, and an Int 40 would
        // not match.
        participants.removeAll { it["id"] == 40L || it["id"] == 41L }
    }

    /** The shell on the profile tab, signed in with the newsletter already offered when [signedIn]. */
    private fun openProfile(signedIn: Boolean): EventMainActivity {
        if (signedIn) {
            profile["event_settings"] = (profile["event_settings"] as Map<String, Any?>) + ("newsletter" to true)
            // The token is saved as JSON from the Moshi AuthToken adapter. commit writes
            // synchronously, so the token is in place before the shell launches.
            PreferencesHolder.defaultPreferences.edit()
                .putString("token", PreferencesHolder.moshi.adapter(AuthToken::class.java).toJson(AuthToken("token-501", null))).commit()
        }
        val shell = launchShell().also { shells += it }.get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        shell.findViewById<View>(R.id.profile).performClick()
        // The ?. lets the wait keep polling while no destination is set yet.
        idleUntil { shell.navController.currentDestination?.id == R.id.profile }
        return shell
    }

    /**
     * Searches the nav host's child fragments and their own children, one level deep, so fragments
     * hosted inside a screen are found too. isResumed skips fragments that sit on the back stack
     * or are being torn down.
     */
    private inline fun <reified F : Fragment> EventMainActivity.shown(): F {
        val host = supportFragmentManager.findFragmentById(R.id.event_nav_host)!!.childFragmentManager
        idleUntil { host.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }.any { it is F && it.isResumed } }
        return host.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }.first { it is F && it.isResumed } as F
    }

    private fun EventMainActivity.eventProfile(): FragmentProfileEventBinding {
        val binding = shown<EventProfileFragment>().binding
        // Waits until the followers count reads 12, the number these tests expect from the server
        // data, so callers get a binding with loaded counts.
        idleUntil { binding.followersCount.text.toString() == "12" }
        return binding
    }

    private fun EventMainActivity.startNumberSheet(): ProfileStartNumberBottomSheetFragment {
        eventProfile().topTab.performClick()
        // Also waits until the sheet's content is visible, so its inputs and buttons can be used
        // right away.
        return shown<ProfileStartNumberBottomSheetFragment>().also { sheet -> idleUntil { sheet.binding.content.isShown } }
    }

    /**
     * Waits for the latest dialog to be showing and clicks its positive button. Any earlier dialog
     * is ignored.
     */
    private fun confirm() {
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.positiveButton).performClick()
    }

    private fun addParticipant(id: Long, startNumber: String, claimed: Boolean) {
        // Copies participant 8 and overrides id, start_number and claimed; on map + the right-hand
        // keys win. first throws if participant 8 is missing.
        participants += participants.first { it["id"] == 8L } + mapOf("id" to id, "start_number" to startNumber, "claimed" to claimed)
    }

    @Test
    fun signedOutShowsTheTour() {
        val shell = openProfile(signedIn = false)
        shell.shown<AnonymousProfileFragment>()
        idleUntil { shell.getString(R.string.tour_1_title) in texts(shell) }
    }

    @Test
    fun logInFromTheProfileTabSignsInAndShowsTheProfile() {
        val shell = openProfile(signedIn = false)
        shell.shown<AnonymousProfileFragment>().binding.loginButton.performClick()
        // The login button starts LoginActivity for a result. Robolectric only records the start,
        // so the intent is checked and built by hand below.
        val request = shadowOf(shell).nextStartedActivityForResult.intent
        assertEquals(LoginActivity::class.java.name, request.component!!.className)
        val login = Robolectric.buildActivity(LoginActivity::class.java, request).setup().get()
        login.findViewById<EditText>(R.id.emailInput).setText("robin@example.com")
        login.binding.passwordInput.setText("secret1")
        login.binding.loginButton.performClick()
        idleUntil { login.isFinishing }
        // Passes the login's result code back to the shell as the answer to the original request,
        // with no data. The profile must then load with a following count of 3.
        shadowOf(shell).receiveResult(request, shadowOf(login).resultCode, null)
        assertEquals("3", shell.eventProfile().followingCount.text.toString())
    }

    @Test
    fun signedInShowsTheEventProfileWithCountsAndTheStartNumberCard() {
        val binding = openProfile(signedIn = true).eventProfile()
        assertEquals("Sam Runner", binding.nameText.text.toString())
        assertEquals("3", binding.followingCount.text.toString())
        assertTrue(binding.topTab.isShown)
        // This text is expected when no start number is linked yet.
        assertEquals("Connect your start number", binding.exploreText.text.toString())
    }

    @Test
    fun connectingAStartNumberLinksTheParticipantAndAClaimedOneShowsTheConflict() {
        // Participant 40 has a free start number, while participant 41's number is already
        // claimed.
        addParticipant(40L, "1234", claimed = false)
        addParticipant(41L, "4321", claimed = true)
        val sheet = openProfile(signedIn = true).startNumberSheet()
        val input = sheet.binding.startNumberLayout.startNumberInput

        input.setText("12345")
        // Five typed digits are cut back to the first four, so the field holds at most four
        // characters.
        idleUntil { input.text.toString() == "1234" }
        input.setText("4321")
        sheet.binding.submitButton.performClick()
        // Submitting a claimed number shows the already-claimed title and links no participant.
        idleUntil { sheet.binding.title.text == sheet.getString(R.string.profile_setup_start_number_already_claimed_title) }
        assertNull(profile["participant"])

        input.setText("1234")
        sheet.binding.submitButton.performClick()
        // A free number shows the connected title. It links participant 40 and stores "1234" in
        // the event settings.
        idleUntil { sheet.binding.title.text == sheet.getString(R.string.profile_setup_start_number_connected_title) }
        assertEquals(40L, (profile["participant"] as Map<*, *>)["id"])
        assertEquals("1234", (profile["event_settings"] as Map<*, *>)["start_number"])
    }

    @Test
    fun disconnectAsksFirstAndThenUnlinks() {
        addParticipant(40L, "1234", claimed = false)
        // Links participant 40 and its start number before launch, so the profile opens already
        // connected.
        profile["participant"] = participants.last()
        profile["event_settings"] = (profile["event_settings"] as Map<String, Any?>) + ("start_number" to "1234")
        val shell = openProfile(signedIn = true)
        shell.eventProfile()
        // Opens the sheet through the generated directions with the current number, and the sheet
        // should show that number prefilled.
        shell.navController.navigate(ActionProfileToProfileStartNumberBottomSheetFragment("1234"))
        val sheet = shell.shown<ProfileStartNumberBottomSheetFragment>()
        idleUntil { sheet.binding.startNumberLayout.startNumberInput.text.toString() == "1234" }

        sheet.binding.disconnectButton.performClick()
        confirm()
        idleUntil { sheet.binding.title.text == sheet.getString(R.string.profile_start_number_unlinked_title) }
        assertNull(profile["participant"])
        // Disconnecting clears the linked participant, and the server must have recorded a DELETE
        // for the profile start number.
        assertTrue(server.requests.any { it.startsWith("DELETE ") && it.endsWith("/profile/start-number") })
    }

    @Test
    fun logOutAsksFirstAndThenSignsOut() {
        val shell = openProfile(signedIn = true)
        shell.eventProfile()
        // After isParticipant is set to true here, confirm waits for a dialog and accepts it. The
        // tour then shows again and the saved token is gone.
        shell.shown<ProfileFragment>().viewModel.isParticipant.value = true
        confirm()
        idleUntil { shell.getString(R.string.tour_1_title) in texts(shell) }
        assertNull(PreferencesHolder.defaultPreferences.getString("token", null))
    }
}
