/*
 * Drives the participant screens of the event shell under Robolectric and checks both what the
 * lists show and which requests the server records. Each test launches a shell through openShell,
 * which keeps the controller so reset can tear every shell down afterwards. The test then steers
 * the shell by clicking views, by navigating the NavController directly, or by feeding text and
 * camera frames to widgets. The screens delay work on the main looper, so most waits go through
 * settle, which advances looper time between polls. Following a private participant goes through a
 * PIN screen, and the last test reaches the same participant flow by scanning a QR code.
 */
package nu.veldezo.event_core.feature.participants

import android.Manifest
import android.hardware.Camera
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.ItemTouchHelper
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import nu.veldezo.event_core.feature.event_main.EventMainActivity
import nu.veldezo.event_core.components.QrScannerView
import nu.veldezo.event_core.feature.following.FollowingFragment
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
import start.StandIn
import start.idleUntil
import start.launchShell
import start.texts
import start.findText
import java.time.Duration

/**
 * The qualifier gives the window 1280 dp of height, which leaves room for more list rows to be
 * laid out at once.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1280dp")
class ParticipantsTest {
    private val server = StandIn.server
    /**
     * Every launched controller is kept here so reset can pause, stop and destroy it, and no
     * activity outlives its test.
     */
    private val shells = mutableListOf<ActivityController<EventMainActivity>>()

    @After
    fun reset() = shells.forEach { it.pause().stop().destroy() }

    private fun openShell(): EventMainActivity {
        val shell = launchShell().also { shells += it }.get()
        // Advancing the paused main looper four seconds lets startup work posted with delays run
        // before the test touches the shell.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        return shell
    }

    /** Waits in looper time too, for the screens' debounce and search delays. */
    private fun settle(done: () -> Boolean) = idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); done() }

    /**
     * Waits until the text is on screen. It then walks from the matching view up through its
     * parents, stopping where a parent is not a View, and clicks the first one that has a click
     * listener. first throws if none of them has one.
     */
    private fun EventMainActivity.click(text: String) {
        settle { findText(window.decorView, text) != null }
        generateSequence(findText(window.decorView, text)) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
    }

    /**
     * The !! assumes the graph already has a current destination once the shell has started.
     */
    private fun EventMainActivity.openFind() {
        findViewById<View>(R.id.findParticipantsButton).performClick()
        idleUntil { navController.currentDestination!!.id == R.id.findParticipantsFragment }
    }

    @Test
    fun findParticipantsListsTheRaceParticipantsAndTheRaceChipFiltersThem() {
        val shell = openShell()
        shell.openFind()
        // Waits for one participant name and one race chip so the assertion below sees a loaded
        // list with its chips.
        settle { "Peter Jansen" in texts(shell) && "5 km Fun Run" in texts(shell) }
        assertTrue(texts(shell).containsAll(listOf("Anna van Dijk", "Sanne Jansen", "10 km Night Run")))

        shell.click("5 km Fun Run")
        // The wait ends only when the race_id=22 request was sent and Peter Jansen is gone, which
        // means the filtered response has replaced the list.
        settle { server.requests.any { it.endsWith("/events/12/participants?race_id=22") } && "Peter Jansen" !in texts(shell) }
        assertTrue(texts(shell).containsAll(listOf("Sanne Jansen", "Jan Bakker")))
        assertFalse("Anna van Dijk" in texts(shell))
    }

    @Test
    fun searchFindsANameOfThreeLettersOrMore() {
        val shell = openShell()
        shell.openFind()
        // Navigates by action id straight to the search screen.
        shell.navController.navigate(R.id.action_findParticipantsFragment_to_searchParticipantsFragment)
        idleUntil { shell.findViewById<EditText>(R.id.searchInput) != null }
        val input = shell.findViewById<EditText>(R.id.searchInput)

        input.setText("ja")
        // settle { true } runs a single 100 ms step. The extra second after it gives any pending
        // search delay time to expire before checking that two letters sent no request.
        settle { true }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertFalse(server.requests.any { "name=ja" in it })

        input.setText("Jansen")
        // Waits until the name=Jansen request was sent and Jan Bakker is gone, so the check below
        // sees the search result and not the earlier list.
        settle { server.requests.any { it.endsWith("participants?name=Jansen") } && "Jan Bakker" !in texts(shell) }
        assertTrue(texts(shell).containsAll(listOf("Peter Jansen", "Sanne Jansen")))
        assertFalse("Anna van Dijk" in texts(shell))
    }

    /**
     * Waits for the keypad, then clicks one button per character. it - '0' turns a digit character
     * into an index 0 to 9 in the list, so "1234" clicks button1, button2, button3 and button4. A
     * non-digit character would index outside the list.
     */
    private fun EventMainActivity.typePin(pin: String) = settle { findViewById<View>(R.id.button0) != null }.also { pin.forEach {
        findViewById<View>(listOf(R.id.button0, R.id.button1, R.id.button2, R.id.button3, R.id.button4,
            R.id.button5, R.id.button6, R.id.button7, R.id.button8, R.id.button9)[it - '0']).performClick()
    } }

    @Test
    fun aPrivateParticipantIsFollowedWithTheRightPinAndUnfollowedBySwipingItsRow() {
        // The exact request line the server records for a follow, counted below once per PIN
        // attempt.
        val follow = "POST /v1/events/12/participants/7/follow"
        val shell = openShell()
        shell.openFind()
        shell.click("Anna van Dijk")
        idleUntil { shell.navController.currentDestination!!.id == R.id.followPinCodeFragment }

        // With the wrong PIN, exactly one follow request is sent and the PIN input stays visible,
        // so the screen did not move on.
        shell.typePin("9999")
        settle { server.requests.count { it == follow } == 1 && shell.findViewById<View>(R.id.pinInput).isShown }
        assertEquals(R.id.followPinCodeFragment, shell.navController.currentDestination!!.id)
        shell.typePin("1234")
        // With the right PIN the detail sheet opens. The count of 2 covers both attempts, one
        // request each.
        settle { shell.navController.currentDestination!!.id == R.id.participantDetailBottomSheetFragment }
        assertEquals(2, server.requests.count { it == follow })

        // Pops back to the timeline and keeps it, since inclusive is false, then opens the
        // favorites list.
        shell.navController.popBackStack(R.id.timeline, false)
        shell.navController.navigate(R.id.action_timeline_to_favoritesFragment)
        settle { "Anna van Dijk" in texts(shell) }
        // The last child fragment of the nav host is taken to be the following screen that was
        // just opened.
        val following = shell.supportFragmentManager.findFragmentById(R.id.event_nav_host)!!.childFragmentManager.fragments.last() as FollowingFragment
        // Calls onSwiped directly with the first row's holder instead of simulating a drag. The
        // row at position 0 must already be laid out, or the !! throws.
        following.itemTouchHelper.onSwiped(following.binding.participantList.findViewHolderForAdapterPosition(0)!!, ItemTouchHelper.LEFT)
        settle { "DELETE /v1/events/12/participants/7/follow" in server.requests && "Anna van Dijk" !in texts(shell) }
    }

    @Test
    fun aScannedQrCodeOnThePinScreenOpensThatParticipant() {
        val shell = openShell()
        // The camera permission is granted up front, so the scan screen finds it already held.
        shadowOf(shell.application).grantPermissions(Manifest.permission.CAMERA)
        shell.openFind()
        shell.click("Anna van Dijk")
        idleUntil { shell.navController.currentDestination!!.id == R.id.followPinCodeFragment }
        settle { shell.findViewById<View>(R.id.buttonScanQr) != null }
        shell.findViewById<View>(R.id.buttonScanQr).performClick()
        idleUntil { shell.navController.currentDestination!!.id == R.id.scanQrFragment }

        settle { shell.findViewById<View>(R.id.scannerView) != null }
        // The preview size is set to 120 by 120 to match the frame built below.
        val camera = Camera.open().apply { parameters = parameters.apply { setPreviewSize(120, 120) } }
        // Encodes a participant link ending in 9 into a 120 by 120 bit matrix.
        val code = QRCodeWriter().encode("https://links.example/app/participant/9", BarcodeFormat.QR_CODE, 120, 120)
        // The frame uses the NV21 size: 14400 luma bytes followed by half as many chroma bytes,
        // 21600 in total. Luma index it maps to x = it % 120 and y = it / 120. A set module
        // becomes 0, which is black. Every other byte is -1, which is 0xFF and reads as white.
        val frame = ByteArray(120 * 120 * 3 / 2) { if (it < 120 * 120 && code[it % 120, it / 120]) 0 else -1 }
        // Hands the frame straight to the scanner view's preview callback, with no real camera
        // stream.
        shell.findViewById<QrScannerView>(R.id.scannerView).onPreviewFrame(frame, camera)
        // The decoded link must fetch participant 9 and open its detail sheet.
        settle { server.requests.any { it.endsWith("/events/12/participants/9") } && shell.navController.currentDestination!!.id == R.id.participantDetailBottomSheetFragment }
    }
}
