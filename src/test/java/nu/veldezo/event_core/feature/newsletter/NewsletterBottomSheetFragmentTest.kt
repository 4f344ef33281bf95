package nu.veldezo.event_core.feature.newsletter

import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import nu.veldezo.event_core.feature.event_main.EventMainActivity
import nu.veldezo.event_core.feature.timeline.closeOverlay
import nu.veldezo.event_core.feature.timeline.shown
import nu.veldezo.sportid.data.model.AuthToken
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import preferences.PreferencesHolder
import start.StandIn
import start.idleUntil
import start.launchShell

@RunWith(RobolectricTestRunner::class)
class NewsletterBottomSheetFragmentTest {
    private lateinit var controller: ActivityController<EventMainActivity>

    @After
    fun reset() {
        controller.pause().stop().destroy()
    }

    @Test
    fun signingUpReachesTheServerAndCloses() {
        PreferencesHolder.defaultPreferences.edit()
            .putString("token", PreferencesHolder.moshi.adapter(AuthToken::class.java).toJson(AuthToken("token-501", null))).commit()
        controller = launchShell()
        val shell = controller.get()
        closeOverlay()
        shell.navController.navigate(R.id.newsletterBottomSheetFragment)
        idleUntil { shell.shown() is NewsletterBottomSheetFragment }

        (shell.shown() as NewsletterBottomSheetFragment).requireView().findViewById<android.view.View>(R.id.signUpButton).performClick()
        idleUntil { StandIn.server.requests.any { it.endsWith("/profile") } }
        idleUntil { shell.shown() !is NewsletterBottomSheetFragment }
    }
}
