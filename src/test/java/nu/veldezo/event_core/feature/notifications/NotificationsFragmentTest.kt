/*
 * Covers the notifications list opened from the timeline's bell: its recent and earlier sections,
 * loaded over two pages, and the taps that open a participant or an article. openNotifications
 * waits past the image overlay. expectAction turns an article action into an activity destination
 * so its arguments can be read from the started intent. reset clears the server's request log,
 * which every test shares.
 */
package nu.veldezo.event_core.feature.notifications

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.navigation.ActivityNavigator
import androidx.navigation.NavAction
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
import org.robolectric.annotation.Config
import start.StandIn
import start.idleUntil
import start.launchShell
import start.texts
import start.findText
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1280dp")
class NotificationsFragmentTest {
    private val server = StandIn.server
    private var controller: ActivityController<EventMainActivity>? = null

    @After
    fun reset() {
        controller?.pause()?.stop()?.destroy()
        server.requests.clear()
    }

    /** The timeline's bell opens the notifications once the image overlay has closed. */
    private fun openNotifications(): EventMainActivity {
        val shell = launchShell().also { controller = it }.get()
        // Four seconds of main-looper time close the image overlay so the bell is on screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        shell.findViewById<View>(R.id.notificationsButton).performClick()
        // Waiting for an earlier-section item means the list has loaded beyond its first part.
        idleUntil { "Official results" in texts(shell) }
        return shell
    }

    private fun EventMainActivity.tap(text: String) =
        generateSequence(findText(window.decorView, text)) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()

    /**
     * The participant and article screens are other areas': [actionId] leads to an activity destination here,
     * so the arguments the app navigates with arrive in the started intent.
     */
    private fun EventMainActivity.expectAction(actionId: Int) = navController.run {
        val target = navigatorProvider.getNavigator(ActivityNavigator::class.java).createDestination()
            .apply { id = actionId; setIntent(Intent("expected")) }
        // The destination's id equals the action id and the action points at it, so navigating
        // with that action id lands here.
        graph.addDestination(target)
        graph.putAction(actionId, NavAction(actionId))
    }

    @Test
    fun theListShowsRecentAndEarlierNotificationsPageByPage() {
        val shell = openNotifications()

        val shown = texts(shell)
        // The filter keeps the section headers and the chosen notifications, so the expected order
        // proves each item sits under the right header.
        assertEquals(listOf("Recent", "Anna van Dijk finished", "Anna van Dijk passed 5 km", "Anna van Dijk started", "Welcome", "Earlier", "Official results"),
            shown.filter { it in setOf("Recent", "Earlier") || it.startsWith("Anna") || it in setOf("Welcome", "Official results") })
        assertTrue(server.requests.any { it.endsWith("/notifications") } && server.requests.any { it.endsWith("/notifications?page=2") })
    }

    @Test
    fun aFinishedParticipantOpensTheParticipantAndAnArticleTheArticle() {
        val shell = openNotifications()
        // expectAction must run before the article tap, since the article action exists in the
        // graph only once it has been added.
        shell.expectAction(R.id.action_global_articleBottomSheetFragment)

        shell.tap("Anna van Dijk finished")
        idleUntil { shell.navController.currentDestination!!.id == R.id.participantDetailBottomSheetFragment }
        // The participant's id reaches the detail as its participantId argument, 7 here.
        assertEquals(7L, shell.navController.currentBackStackEntry!!.arguments!!.getLong("participantId"))
        // navigateUp closes the participant detail so the list is on top again for the next tap.
        shell.navController.navigateUp()
        shell.tap("Welcome")
        assertEquals(31L, shadowOf(shell).nextStartedActivity.getLongExtra("articleId", -1))
    }
}
