/*
 * Walks the profile setup flow opened over the event shell: the role page, the profile picture
 * page and the page after it. openSetup signs in, waits for the profile request, navigates to
 * setup and returns the shell together with the setup fragment. page finds the resumed page among
 * the setup fragment's own children. Tests watch the server's profile map and data for the
 * results. reset removes the role, restores the event settings, clears avatar_url and drops the
 * stored avatar, so each test starts from the same profile.
 */
package nu.veldezo.event_core.feature.profile.setup

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.canhub.cropper.CropImage
import java.io.File
import androidx.fragment.app.Fragment
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import java.time.Duration
import nu.veldezo.event_core.feature.event_main.EventMainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import start.profile
import start.StandIn
import start.idleUntil
import start.launchShell
import start.signIn

@RunWith(RobolectricTestRunner::class)
class ProfileSetupFragmentTest {
    private val server = StandIn.server
    private val shells = mutableListOf<ActivityController<EventMainActivity>>()

    @After
    fun reset() {
        shells.forEach { it.pause().stop().destroy() }
        profile.remove("role")
        profile["event_settings"] = mapOf("role" to "PARTICIPANT", "start_number" to null)
        profile["avatar_url"] = null
        server.data.remove("avatar")
    }

    private fun openSetup(): Pair<EventMainActivity, ProfileSetupFragment> {
        signIn()
        val shell = launchShell().also { shells += it }.get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        // Waiting for the profile GET means the setup screen opens with the profile already
        // loaded.
        idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); server.requests.any { it.startsWith("GET ") && it.endsWith("/profile") } }
        shell.navController.navigate(R.id.action_global_profileSetupFragment)
        val host = shell.supportFragmentManager.findFragmentById(R.id.event_nav_host)!!.childFragmentManager
        idleUntil { host.fragments.lastOrNull() is ProfileSetupFragment }
        return shell to host.fragments.last() as ProfileSetupFragment
    }

    /**
     * Setup pages live in the setup fragment's child manager, not in the nav host's, so they are
     * looked up there.
     */
    private inline fun <reified F : Fragment> ProfileSetupFragment.page(): F {
        idleUntil { childFragmentManager.fragments.any { it is F && it.isResumed } }
        return childFragmentManager.fragments.first { it is F && it.isResumed } as F
    }

    @Test
    fun participantUpdatesTheRoleAndMovesToTheImagePage() {
        val (shell, setup) = openSetup()
        val role = setup.page<ProfileSetupRoleFragment>().binding
        assertEquals("1. Your role", role.title.text.toString())
        // With the default choice, the action button stores PARTICIPANT as the profile's top-level
        // role.
        role.actionButton.performClick()
        idleUntil { profile["role"] == "PARTICIPANT" }

        assertEquals("2. Profile picture", setup.page<ProfileSetupImageFragment>().binding.subtitle.text.toString())
    }

    @Test
    fun supporterStoresTheRoleInTheEventSettingsAndFinishes() {
        val (shell, setup) = openSetup()
        val role = setup.page<ProfileSetupRoleFragment>()
        role.binding.toggleContainer.supporterToggle.performClick()
        role.binding.actionButton.performClick()
        // The supporter choice is stored in the event settings instead. The flow then leaves
        // setup, and the top-level role stays unset.
        idleUntil { (profile["event_settings"] as Map<*, *>)["role"] == "SUPPORTER" }
        idleUntil { shell.navController.currentDestination?.id != R.id.profileSetupFragment }
        assertEquals(null, profile["role"])
    }

    @Test
    fun galleryImageIsCroppedAndUploadedAsTheAvatar() {
        val (shell, setup) = openSetup()
        // Accepts the default role to reach the image page.
        setup.page<ProfileSetupRoleFragment>().binding.actionButton.performClick()
        val photoButton = setup.page<ProfileSetupImageFragment>().binding.photoButton
        assertEquals("Choose a photo", photoButton.text.toString())
        photoButton.performClick()
        // The neutral button of this dialog leads on to an activity for result, and the test
        // answers that request with a picked image uri.
        idleUntil { ShadowDialog.getLatestDialog() is AlertDialog }
        (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<View>(R.id.neutralButton)!!.performClick()

        // The picked file need not exist. The cropped file holds known text, so the uploaded bytes
        // can be compared with it.
        val picked = Uri.fromFile(File(shell.cacheDir, "picked.jpg"))
        val cropped = File(shell.cacheDir, "cropped.jpg").apply { writeText("cropped avatar") }
        val activity = shadowOf(shell)
        activity.receiveResult(activity.nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(picked))
        // The picker's result starts the crop activity, which must carry the picked uri as its
        // source.
        val crop = activity.nextStartedActivityForResult.intent
        assertEquals(picked, crop.getBundleExtra(CropImage.CROP_IMAGE_EXTRA_BUNDLE)!!.getParcelable<Uri>(CropImage.CROP_IMAGE_EXTRA_SOURCE))
        // Builds a cropper result that points at the cropped file and returns it as the crop
        // activity's answer.
        val result = CropImage.ActivityResult(picked, Uri.fromFile(cropped), null, floatArrayOf(), null, 0, null, 1)
        activity.receiveResult(crop, Activity.RESULT_OK, Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, result))

        idleUntil { server.data["avatar"] != null }
        // The server keeps the raw upload, and it must equal the cropped file's contents.
        assertEquals("cropped avatar", String(server.data["avatar"] as ByteArray))

        // With the avatar set, the photo button reads "Next" and moves on to the next page.
        idleUntil { photoButton.text.toString() == "Next" }
        photoButton.performClick()
        setup.page<ProfileSetupPermissionFragment>()
    }
}
