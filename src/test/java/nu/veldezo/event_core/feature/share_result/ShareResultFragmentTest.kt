/*
 * Exercises the share-result screen under Robolectric with native graphics, so bitmaps and the
 * test map are really produced. openShareResult stores an auth token, launches the shell and waits
 * for its followed-participants refresh. It then opens participant 10's detail sheet and navigates
 * on to the share result, returning the shell and that fragment. The tests check the drawn route,
 * markers, camera and result image, the PNG handed to a share chooser through a FileProvider, and
 * the selfie refresh. That refresh is denied unless the profile's participant is the one shown.
 * reset destroys the shells and clears that profile entry.
 */
package nu.veldezo.event_core.feature.share_result

import android.content.Intent
import android.content.pm.ProviderInfo
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.core.content.FileProvider
import app.navigation.ParticipantDetailBottomSheetDirections
import app.navigation.ShareResultDirections
import com.google.android.gms.maps.model.LatLng
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import nu.veldezo.event_core.feature.event_main.EventMainActivity
import nu.veldezo.event_core.feature.participant_detail.ParticipantDetailBottomSheetFragment
import nu.veldezo.sportid.data.model.AuthToken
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
import preferences.PreferencesHolder
import start.profile
import start.StandIn
import start.idleUntil
import start.launchShell
import start.texts
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ShareResultFragmentTest {
    private val server = StandIn.server
    private val shells = mutableListOf<ActivityController<EventMainActivity>>()

    @After
    fun reset() {
        shells.forEach { it.pause().stop().destroy() }
        // Clearing the linked participant keeps the selfie-granting test from affecting the
        // others.
        profile["participant"] = null
    }

    /**
     * Waits until the nav host's top child fragment has type T, then returns it. T is reified so
     * the is-check works at run time, and an unmatched type keeps idleUntil waiting.
     */
    private inline fun <reified T> EventMainActivity.shown(): T {
        val fragments = supportFragmentManager.findFragmentById(R.id.event_nav_host)!!.childFragmentManager
        idleUntil { fragments.fragments.lastOrNull() is T }
        return fragments.fragments.last() as T
    }

    /** Jan Bakker's detail, then his share result, as the detail's "after" button opens it. */
    private fun openShareResult(): Pair<EventMainActivity, ShareResultFragment> {
        PreferencesHolder.defaultPreferences.edit()
            .putString("token", PreferencesHolder.moshi.adapter(AuthToken::class.java).toJson(AuthToken("token-501", null))).commit()
        // Counting earlier requests first means the wait below passes only on a new request from
        // this shell, not one already in the shared log.
        val following = server.requests.count { it == "GET /v1/events/12/following" }
        val shell = launchShell().also { shells += it }.get()
        // The shell's refresh ends by replacing the stored participants with the followed ones.
        idleUntil { server.requests.count { it == "GET /v1/events/12/following" } > following }
        // Advances both the main looper and real time, about half a second each, so the refresh's
        // later steps can finish before navigating.
        repeat(25) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); Thread.sleep(20) }
        shell.navController.navigate(ParticipantDetailBottomSheetDirections(10))
        val detail = shell.shown<ParticipantDetailBottomSheetFragment>()
        // The detail's view model must hold participant 10 before moving on, since the share
        // result is opened as from that detail.
        idleUntil { detail.viewModel.participant.value?.id == 10L }
        shell.navController.navigate(ShareResultDirections(10))
        return shell to shell.shown()
    }

    @Test
    fun drawsTheRouteAndTheResultAndSharesAPng() {
        val (shell, share) = openShareResult()
        val map = share.binding.mapView.map
        // The polylines, camera and result image fill in asynchronously, so all three are awaited
        // together.
        idleUntil { map.polylines.isNotEmpty() && map.camera != null && share.binding.resultImage.drawable != null }
        assertEquals(listOf(LatLng(52.370, 4.890), LatLng(52.3925, 4.890), LatLng(52.415, 4.890)), map.polylines.single().points)
        assertEquals(listOf("Start", "Finish"), map.markers.map { it.options.title })
        // The camera bounds' southwest corner equals the route's first point, 52.370, the
        // southernmost of the three, all at 4.890.
        assertEquals(LatLng(52.370, 4.890), map.camera!!.bounds!!.southwest)
        assertEquals(1024, (share.binding.resultImage.drawable as BitmapDrawable).bitmap.width)
        assertTrue("GET /v1/races/22" in server.requests)

        // Registers a FileProvider under the app's file_provider authority so sharing can build
        // content URIs for the cached image.
        val provider = ProviderInfo().apply { authority = shell.getString(R.string.file_provider); grantUriPermissions = true }
        Robolectric.buildContentProvider(FileProvider::class.java).create(provider)
        share.binding.shareButton.performClick()
        // Sharing starts a chooser, whose EXTRA_INTENT carries the actual send intent read below.
        idleUntil { shadowOf(shell).peekNextStartedActivity()?.action == Intent.ACTION_CHOOSER }
        val send = shadowOf(shell).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("image/*", send.type)
        val name = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!.lastPathSegment!!
        assertTrue(name, name.endsWith(".png"))
        // The stream URI's last path segment names the file in the cache directory. It is decoded
        // to confirm the written PNG is 1024 pixels wide, like the shown image.
        val image = BitmapFactory.decodeFile(File(shell.cacheDir, name).path)
        assertEquals(1024, image.width)
    }

    @Test
    fun aUserNotLinkedToTheParticipantIsDeniedTheSelfie() {
        val (shell, share) = openShareResult()
        // Without a linked participant in the profile, the refresh sets the binding's denied flag
        // and the screen stays on the share result.
        share.binding.refreshButton.performClick()
        idleUntil { share.binding.getShowSelfieDenied() == true }
        assertTrue(shell.getString(R.string.share_result_selfie_denied) in texts(shell))
        assertEquals(R.id.shareResultFragment, shell.navController.currentDestination!!.id)
    }

    @Test
    fun theUserLinkedToTheParticipantGetsTheSelfie() {
        // Linking the profile to participant 10, the one shown, lets the refresh navigate to the
        // selfie screen.
        profile["participant"] = (server.data["participants"] as List<Map<String, Any?>>).single { it["id"] == 10L }
        val (shell, share) = openShareResult()
        share.binding.refreshButton.performClick()
        idleUntil { shell.navController.currentDestination!!.id == R.id.selfieFragment }
    }
}
