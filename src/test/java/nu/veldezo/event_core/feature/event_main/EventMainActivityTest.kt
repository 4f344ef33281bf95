/*
 * Exercises the event shell from launch. The tests cover the image overlay giving way to a
 * timeline in the event's colour, and the explore tab's content and social links. They also cover
 * a push action and a participant deep link passed in the launch intent, and the snackbar shown
 * when a request hits maintenance. Each test opens the shell through openShell, which keeps the
 * controller for reset. reset also clears the server's maintenance flag and request log, since
 * StandIn.server is shared by every test.
 */
package nu.veldezo.event_core.feature.event_main

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import nu.veldezo.event_core.data.model.NotificationAction
import nu.veldezo.event_core.feature.explore.ExploreFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import start.StandIn
import start.idleUntil
import start.launchShell
import start.texts

@RunWith(RobolectricTestRunner::class)
class EventMainActivityTest {
    private val server = StandIn.server
    private var controller: ActivityController<EventMainActivity>? = null

    /** The shell goes, and with it its observers of the app-wide error stream. */
    @After
    fun reset() {
        // Safe calls let reset run even when a test failed before any shell was launched.
        controller?.pause()?.stop()?.destroy()
        server.data["maintenance"] = false
        server.requests.clear()
    }

    /**
     * configure runs on the launch intent, where tests put a notification extra or deep-link data.
     */
    private fun openShell(configure: Intent.() -> Unit = {}): EventMainActivity =
        launchShell(configure = configure).also { controller = it }.get()

    /**
     * Returns the nav host's primary navigation fragment, the screen the NavController currently
     * shows, or null before one is set.
     */
    private fun EventMainActivity.currentFragment() =
        (supportFragmentManager.findFragmentById(R.id.event_nav_host) as NavHostFragment).childFragmentManager.primaryNavigationFragment

    @Test
    fun theShellOpensOnTheTimelineInTheEventsColourBehindTheEventsImageOverlay() {
        val shell = openShell()

        assertEquals(R.id.imageOverlayFragment, shell.navController.currentDestination!!.id)
        assertTrue("City Night Run" in texts(shell))
        // Four seconds of looper time end the overlay, after which the timeline is the current
        // destination.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertEquals(R.id.timeline, shell.navController.currentDestination!!.id)
        val tint = shell.dataBinding.bottomNavigation.itemIconTintList!!
        // The checked-state colour in the bottom bar's icon tint must equal the event's colour; 0
        // is only the fallback when no state matches.
        assertEquals(Color.parseColor("#1565C0"), tint.getColorForState(intArrayOf(android.R.attr.state_checked), 0))
    }

    @Test
    fun exploreShowsTheHighlightAndFeaturedItemsAndASocialLinkOpensItsUrl() {
        val shell = openShell()
        shell.findViewById<View>(R.id.explore).performClick()
        idleUntil { "Race day tips" in texts(shell) && "Instagram" in texts(shell) }

        assertTrue("10 km through the city centre" in texts(shell))
        val explore = shell.currentFragment() as ExploreFragment
        // The first row of the social container is taken, and the click goes to that row's
        // container view.
        explore.binding.socialContainer.getChildAt(0).findViewById<View>(R.id.container).performClick()
        val opened = shadowOf(shell).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://example.org/social/instagram/citynightrun", opened.dataString)
    }

    @Test
    fun aPushActionOpensItsScreen() {
        val shell = openShell { putExtra("extra_notification_action", NotificationAction.OfficialResults) }

        idleUntil { shell.navController.currentDestination?.id == R.id.ranking_list }
    }

    @Test
    fun aParticipantDeepLinkLoadsThatParticipant() {
        openShell { data = Uri.parse("https://links.example/app/participant?event_id=12&participant_id=7") }

        idleUntil { server.requests.any { it.endsWith("/events/12/participants/7") } }
    }

    @Test
    fun aNetworkErrorShowsItsSnackbar() {
        val shell = openShell()
        // Maintenance is switched on after launch, so the explore request made next is the one
        // that fails.
        server.data["maintenance"] = true
        shell.findViewById<View>(R.id.explore).performClick()

        idleUntil { "Down for maintenance" in texts(shell) }
    }
}
