package nu.veldezo.event_core.feature.selfie_action

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.repository.SelfieRepository
import app.timeline.SelfieActionDirections
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import kotlinx.coroutines.runBlocking
import nu.veldezo.event_core.feature.event_main.EventMainActivity
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import start.StandIn
import start.idleUntil
import start.launchShell
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SelfieActionBottomSheetFragmentTest {
    private val server = StandIn.server
    private val shells = mutableListOf<ActivityController<EventMainActivity>>()

    @After
    fun reset() {
        shells.forEach { it.pause().stop().destroy() }
        server.data.remove("selfies")
    }

    private fun timeline(): EventMainActivity {
        val shell = launchShell().also { shells += it }.get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        idleUntil { shell.navController.currentDestination?.id == R.id.timeline }
        return shell
    }

    /** The sheet for [selfieId] at [imageUrl], as a timeline selfie update opens it, and its row [title]. */
    private fun openRow(shell: EventMainActivity, imageUrl: String, selfieId: Long, title: Int): Pair<SelfieActionBottomSheetFragment, View> {
        shell.navController.navigate(SelfieActionDirections(imageUrl, selfieId))
        val host = shell.supportFragmentManager.findFragmentById(R.id.event_nav_host)!!.childFragmentManager
        // Waits for three laid-out rows; the safe calls keep polling while the sheet or its
        // binding does not exist yet.
        idleUntil { (host.fragments.lastOrNull() as? SelfieActionBottomSheetFragment)?.binding?.recyclerView?.childCount == 3 }
        val sheet = host.fragments.last() as SelfieActionBottomSheetFragment
        val list = sheet.binding.recyclerView
        // Pairs the sheet with the first row whose title equals the resource text; first throws if
        // no row matches.
        return sheet to (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.title).text == shell.getString(title) }
    }

    @Test
    fun shareSavesTheUploadedSelfieAndSharesItsUri() {
        val shell = timeline()
        // Encodes a 64 by 48 red bitmap as JPEG at quality 95, giving bytes whose width the share
        // check can later decode.
        val jpeg = ByteArrayOutputStream().also {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.JPEG, 95, it)
        }.toByteArray()
        // Builds a multipart form with an allow_event_use field and an image part, the shape the
        // repository's upload takes.
        val body = MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("allow_event_use", "true")
            .addFormDataPart("image", "image", jpeg.toRequestBody("image/*".toMediaType())).build()
        val selfie = runBlocking { KoinJavaComponent.get<SelfieRepository>(SelfieRepository::class.java).uploadSelfie(body) }
        // The server returns the id as a Double, so it is converted to Long for the nav arguments.
        val id = (selfie["id"] as Double).toLong()
        val (sheet, share) = openRow(shell, selfie["image_url"] as String, id, R.string.selfie_action_share)

        share.performClick()
        idleUntil { shadowOf(shell).peekNextStartedActivity()?.action == Intent.ACTION_CHOOSER }
        // Sharing must first download the image from the server by id before it opens the chooser.
        assertTrue("GET /images/selfies/$id.jpg" in server.requests)
        // The chooser wraps the ACTION_SEND intent in EXTRA_INTENT. Its stream Uri must equal the
        // one the view model saved. The cache file named by the Uri's last segment must decode to
        // the 64-pixel-wide image.
        val send = shadowOf(shell).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals(sheet.viewModel.savedUri, uri)
        assertEquals(64, BitmapFactory.decodeFile(File(shell.cacheDir, uri.lastPathSegment!!).path).width)
    }

    @Test
    fun removeAsksFirstThenRemovesTheSelfie() {
        // Removal needs no real upload: id 5 and a placeholder image URL are enough, and the
        // DELETE is expected under event 12.
        val (_, remove) = openRow(timeline(), "${server.url}images/selfie.png", 5L, R.string.selfie_action_remove)
        remove.performClick()

        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        // No DELETE may be sent while the confirmation dialog is open; only the positive button
        // triggers it.
        assertTrue(server.requests.none { it.startsWith("DELETE ") })
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.positiveButton).performClick()
        idleUntil { server.requests.any { it.startsWith("DELETE ") && it.endsWith("/events/12/selfies/5") } }
    }
}
