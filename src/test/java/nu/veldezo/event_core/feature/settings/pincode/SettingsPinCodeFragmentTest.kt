package nu.veldezo.event_core.feature.settings.pincode

import android.os.Looper
import android.view.View
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import nu.veldezo.event_core.feature.event_main.EventMainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import start.StandIn
import start.findText
import start.idleUntil
import start.launchShell
import start.signIn
import start.texts
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1400dp")
class SettingsPinCodeFragmentTest {
    /**
     * Every shell launched in a test is kept here so reset can run each one's lifecycle down to
     * destroy.
     */
    private val shells = mutableListOf<ActivityController<EventMainActivity>>()
    private val digits = listOf(R.id.button0, R.id.button1, R.id.button2, R.id.button3, R.id.button4,
        R.id.button5, R.id.button6, R.id.button7, R.id.button8, R.id.button9)

    @After
    fun reset() {
        shells.forEach { it.pause().stop().destroy() }
        // The server data outlives a single test, so a PIN saved here would otherwise show up in
        // the next test's assertions.
        StandIn.server.data.remove("profile_pincode")
    }

    private fun openPinCode(): EventMainActivity {
        signIn()
        val shell = launchShell().also { shells += it }.get()
        // Four seconds of main-looper time let the shell's start-up work settle before the
        // settings button is clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        shell.findViewById<View>(R.id.settingsButton).performClick()
        idleUntil { "PIN code" in texts(shell) }
        findText(shell.window.decorView, "PIN code")!!.performClick()
        idleUntil { "Choose a PIN that others follow you with" in texts(shell) }
        type(shell, "4321")
        idleUntil { "Enter the PIN again" in texts(shell) }
        return shell
    }

    /**
     * Maps each character to its keypad button by its offset from '0': for "4321", '4' - '0' is 4,
     * so R.id.button4 is clicked first. A non-digit character would index outside the list and
     * throw.
     */
    private fun type(shell: EventMainActivity, pin: String) = pin.forEach { shell.findViewById<View>(digits[it - '0']).performClick() }

    @Test
    fun theOwnPinIsSavedOnTheServer() {
        val shell = openPinCode()
        type(shell, "4321")
        // The matching second entry must reach the server, and the screen must then return to
        // settings.
        idleUntil { StandIn.server.data["profile_pincode"] == "4321" }
        idleUntil { shell.navController.currentDestination?.id == R.id.settingsFragment }
    }

    @Test
    fun aWrongPinOnVerifyShakesAndIsNotSaved() {
        val shell = openPinCode()
        type(shell, "1234")
        // Asserted straight after the last click with no idling, so the shake animation must
        // already be set on pinLayout by the click itself.
        assertNotNull(shell.findViewById<View>(R.id.pinLayout).animation)
        idleUntil { findText(shell.window.decorView, "The PINs do not match") != null }
        // A mismatch keeps the PIN screen open and leaves the server key absent.
        assertEquals(R.id.settingsPinCodeFragment, shell.navController.currentDestination?.id)
        assertNull(StandIn.server.data["profile_pincode"])
    }
}
