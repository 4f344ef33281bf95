/*
 * Signs in before the shell opens, navigates straight to the newsletter sheet, and checks that
 * signing up sends a profile request and closes the sheet.
 */
package nu.veldezo.event_core.feature.newsletter

import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import nu.veldezo.event_core.feature.event_main.EventMainActivity
import nu.veldezo.event_core.feature.timeline.closeOverlay
import nu.veldezo.event_core.feature.timeline.shown
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import start.StandIn
import start.idleUntil
import start.launchShell
import start.signIn

@RunWith(RobolectricTestRunner::class)
class NewsletterBottomSheetFragmentTest {
    private lateinit var controller: ActivityController<EventMainActivity>

    @After
    fun reset() {
        controller.pause().stop().destroy()
    }

    @Test
    fun signingUpReachesTheServerAndCloses() {
        // signIn comes before launchShell so the shell starts in the signed-in state.
        signIn()
        controller = launchShell()
        val shell = controller.get()
        closeOverlay()
        shell.navController.navigate(R.id.newsletterBottomSheetFragment)
        idleUntil { shell.shown() is NewsletterBottomSheetFragment }

        (shell.shown() as NewsletterBottomSheetFragment).requireView().findViewById<android.view.View>(R.id.signUpButton).performClick()
        // The request is awaited first and the sheet's closing second, so the test checks both in
        // that order.
        idleUntil { StandIn.server.requests.any { it.endsWith("/profile") } }
        idleUntil { shell.shown() !is NewsletterBottomSheetFragment }
    }
}
