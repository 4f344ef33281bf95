/*
 * Exercises the selfie screen inside the event shell under Robolectric with native graphics. It
 * covers the overlay list and pager, the camera preview across background and foreground, merging
 * a capture with an overlay, uploading and sharing, and the route to the create-profile sheet.
 * Each test launches a shell through launchShell and records its controller in shells so reset can
 * tear it down. The shown helper waits for a fragment type to become topmost in the nav host.
 * openSelfie grants the camera permission before navigating so the preview can attach.
 */
package nu.veldezo.event_core.feature.selfie

import android.Manifest
import android.content.Intent
import android.content.pm.ProviderInfo
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.view.View
import androidx.core.content.FileProvider
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import io.fotoapparat.Fotoapparat
import nu.veldezo.event_core.feature.event_main.EventMainActivity
import app.event.EventHolder
import app.repository.ParticipantsRepository
import kotlinx.coroutines.runBlocking
import nu.veldezo.event_core.feature.selfie_create_profile.SelfieCreateProfileBottomSheetFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.koin.java.KoinJavaComponent
import start.StandIn
import start.idleUntil
import start.launchShell
import start.texts
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SelfieFragmentTest {
    private val server = StandIn.server
    /**
     * Controllers launched by any test in this class; reset pauses, stops and destroys every one
     * after each test.
     */
    private val shells = mutableListOf<ActivityController<EventMainActivity>>()

    @After
    fun reset() = shells.forEach { it.pause().stop().destroy() }

    /**
     * Waits until the last child fragment of the event nav host is a T, then returns it; the
     * reified type lets the is-check run at runtime.
     */
    private inline fun <reified T> EventMainActivity.shown(): T {
        val fragments = supportFragmentManager.findFragmentById(R.id.event_nav_host)!!.childFragmentManager
        idleUntil { fragments.fragments.lastOrNull() is T }
        return fragments.fragments.last() as T
    }

    private fun openSelfie(): Pair<EventMainActivity, SelfieFragment> {
        val shell = launchShell().also { shells += it }.get()
        shadowOf(shell.application).grantPermissions(Manifest.permission.CAMERA)
        // Lets four seconds of main-looper time pass so the shell's startup work finishes before
        // navigating.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        shell.navController.navigate(R.id.action_global_selfie)
        val selfie = shell.shown<SelfieFragment>()
        // Waits until both overlays are loaded and one is selected; the tests rely on exactly two
        // items.
        idleUntil { selfie.overlayListAdapter.itemCount == 2 && selfie.viewModel.selectedOverlay != null }
        return shell to selfie
    }

    @Test
    fun theSelfieScreenListsTheEventsOverlaysAndSwipingChangesTheOverlay() {
        val (shell, selfie) = openSelfie()
        assertTrue(texts(shell).containsAll(listOf("Night frame", "Finisher")))
        assertEquals("Night frame", selfie.viewModel.selectedOverlay!!.name)

        // Moving the pager to index 1 must update both the view model's selected overlay and the
        // adapter's selectedPosition.
        selfie.binding.overlayPager.currentItem = 1
        idleUntil { selfie.viewModel.selectedOverlay!!.name == "Finisher" }
        assertEquals(1, selfie.overlayAdapter.selectedPosition)

        // The camera's preview leaves while the app is in the background and comes back with it.
        idleUntil { selfie.binding.cameraContainer.childCount == 1 }
        // Pausing and stopping the last launched shell removes the preview from the container, and
        // starting and resuming puts it back. Both are checked right after each step, without
        // idling.
        shells.last().pause().stop()
        assertEquals(0, selfie.binding.cameraContainer.childCount)
        shells.last().start().resume()
        assertEquals(1, selfie.binding.cameraContainer.childCount)
    }

    @Test
    fun aCaptureIsMergedWithTheOverlaySavedUploadedAndShared() {
        // The stubbed camera returns a 1280 by 960 solid green picture. The merged preview must be
        // 1024 wide, have a set colour at (512, 20), and still show the capture's green at (512,
        // 512).
        Fotoapparat.picture = Bitmap.createBitmap(1280, 960, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GREEN) }
        val (shell, selfie) = openSelfie()
        // Registers a FileProvider under the app's file_provider authority so the share step can
        // build a content Uri for the saved file.
        val provider = ProviderInfo().apply { authority = shell.getString(R.string.file_provider); grantUriPermissions = true }
        Robolectric.buildContentProvider(FileProvider::class.java).create(provider)

        selfie.binding.captureButton.performClick()
        idleUntil { selfie.viewModel.preview.value != null }
        val photo = selfie.viewModel.preview.value!!
        assertEquals(1024, photo.width)
        assertEquals(Color.parseColor("#1565C0"), photo.getPixel(512, 20))
        assertEquals(Color.GREEN, photo.getPixel(512, 512))

        // Takes the server's selfies list, creating it if absent. The same list object is kept, so
        // its size grows as uploads arrive.
        val uploads = server.data.getOrPut("selfies") { mutableListOf<Map<String, Any?>>() } as List<*>
        val before = uploads.size
        // Sending must post exactly one upload, with allow_event_use as the string true and a
        // positive image_size, and then open a chooser.
        shell.findViewById<View>(R.id.sendButton).performClick()
        idleUntil { uploads.size == before + 1 }
        val upload = uploads.last() as Map<*, *>
        assertEquals("true", upload["allow_event_use"])
        assertTrue(upload["image_size"] as Int > 0)
        idleUntil { shadowOf(shell).peekNextStartedActivity()?.action == Intent.ACTION_CHOOSER }
    }

    @Test
    fun juichmomentForAParticipantNotLinkedToTheProfileOpensTheCreateProfileSheet() {
        val shell = launchShell().also { shells += it }.get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        // Fetches participant 7 through the repository taken from Koin, blocking the test thread;
        // data!! fails the test if the fetch returned no data.
        val participant = runBlocking { KoinJavaComponent.get<ParticipantsRepository>(ParticipantsRepository::class.java).fetchParticipant(7) }.data!!

        // The event's selfie overlay type chooses the nav directions for this participant; for a
        // participant not linked to the profile they lead to the create-profile sheet.
        shell.navController.navigate(EventHolder.selectedEvent!!.selfieOverlayType!!.getNavDirections(participant))
        val sheet = shell.shown<SelfieCreateProfileBottomSheetFragment>()
        assertEquals(shell.getString(R.string.selfie_create_profile_title), sheet.binding.title.text.toString())
    }
}
