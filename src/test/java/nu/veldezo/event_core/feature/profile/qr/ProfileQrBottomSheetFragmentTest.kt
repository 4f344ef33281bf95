/*
 * Checks the profile QR bottom sheet for a signed-in user whose profile is linked to the first
 * seed participant. It opens the sheet, then expects a QR image and a request for the profile QR.
 * It also checks that sharing starts a chooser whose text links participant 7. reset tears the
 * shell down and unlinks the participant.
 */
package nu.veldezo.event_core.feature.profile.qr

import android.content.Intent
import android.os.Looper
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
import start.signIn
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ProfileQrBottomSheetFragmentTest {
    private val server = StandIn.server
    private val shells = mutableListOf<ActivityController<EventMainActivity>>()

    @After
    fun reset() {
        shells.forEach { it.pause().stop().destroy() }
        profile["participant"] = null
    }

    @Test
    fun showsTheProfileQrAndSharesTheLinkedParticipant() {
        // The share text checked below ends with participant_id=7, so this first entry is
        // participant 7.
        profile["participant"] = (server.data["participants"] as List<*>).first()
        signIn()
        val shell = launchShell().also { shells += it }.get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        // Advances the looper in 100 ms steps until the profile GET is recorded, so the sheet
        // opens on a loaded profile.
        idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); server.requests.any { it.startsWith("GET ") && it.endsWith("/profile") } }

        shell.navController.navigate(R.id.profileQrBottomSheetFragment)
        val host = shell.supportFragmentManager.findFragmentById(R.id.event_nav_host)!!.childFragmentManager
        // Waits until the sheet is the last fragment in the nav host before casting it.
        idleUntil { host.fragments.lastOrNull() is ProfileQrBottomSheetFragment }
        val sheet = host.fragments.last() as ProfileQrBottomSheetFragment
        idleUntil { sheet.binding.content.isShown }
        assertTrue(sheet.binding.qrImage.drawable != null)
        assertTrue(server.requests.any { it.startsWith("GET ") && it.endsWith("/profile/qr") })

        sheet.binding.shareButton.performClick()
        val chooser = shadowOf(shell).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the real share intent in EXTRA_INTENT, and the text is read from that
        // inner intent.
        val text = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text, text.contains("/participant?") && text.endsWith("participant_id=7"))
    }
}
