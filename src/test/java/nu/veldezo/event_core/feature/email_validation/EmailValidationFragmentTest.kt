/*
 * Opens the email-validation screen for a signed-in user and checks that the resend button asks
 * the server for a new validation email. It then checks that the screen leaves once the profile
 * reports the address verified. StandIn.server and the profile map are shared across tests, so
 * reset destroys every launched shell and sets verified back to false.
 */
package nu.veldezo.event_core.feature.email_validation

import android.os.Looper
import android.view.View
import app.navigation.EmailValidationAction
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import nu.veldezo.event_core.feature.event_main.EventMainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import start.profile
import start.StandIn
import start.idleUntil
import start.launchShell
import start.texts
import start.signIn
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class EmailValidationFragmentTest {
    private val server = StandIn.server
    private val shells = mutableListOf<ActivityController<EventMainActivity>>()

    @After
    fun reset() {
        shells.forEach { it.pause().stop().destroy() }
        profile["verified"] = false
    }

    @Test
    fun resendsTheEmailAndClosesOnceTheAddressIsValidated() {
        val shell = launchShell().also { shells += it }.get()
        // Four seconds of main-looper time carry the shell past its opening image overlay, the
        // same wait after which the shell test finds the timeline.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        signIn()
        shell.navController.navigate(EmailValidationAction("sam@example.org"))
        idleUntil { "sam@example.org" in texts(shell) }

        shell.findViewById<View>(R.id.resendButton).performClick()
        // The server records each requested address under validation_emails, so polling that list
        // shows the POST has been handled.
        idleUntil { "sam@example.org" in server.data["validation_emails"] as List<*> }
        assertTrue(server.requests.any { it.startsWith("POST ") && it.endsWith("/profile/validation-email") })
        assertEquals(R.id.emailValidationFragment, shell.navController.currentDestination!!.id)

        profile["verified"] = true
        // The screen only notices the change as main-looper time moves on, so six seconds are run
        // before polling for it to leave.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        idleUntil { shell.navController.currentDestination!!.id != R.id.emailValidationFragment }
    }
}
