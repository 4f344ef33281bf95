/*
 * Follows an event from the overview list into its detail bottom sheet, then through the join
 * button into the event shell. The overview's class is read from the splash screen's started
 * intent and loaded by name, so the test opens whichever activity the splash chooses. The sheet is
 * then found as the last child of the overview nav host, and its binding is read directly.
 */
package nu.veldezo.event_core.feature.event_detail

import androidx.appcompat.app.AppCompatActivity
import android.view.View
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import nu.veldezo.event_core.feature.event_main.EventMainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.idleUntil
import start.launchSplash
import start.texts
import start.findText

@RunWith(RobolectricTestRunner::class)
class EventDetailBottomSheetFragmentTest {

    @Test
    @Suppress("UNCHECKED_CAST")
    @Config(qualifiers = "w360dp-h1280dp")
    fun anOverviewEventOpensItsDetailWhoseJoinButtonOpensTheEventShell() {
        val splash = launchSplash()
        val intent = shadowOf(splash).nextStartedActivity
        // Class.forName gives an untyped class, hence the suppressed unchecked cast to
        // AppCompatActivity.
        val controller = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<AppCompatActivity>, intent).setup()
        val overview = controller.get()
        idleUntil { "Lakeside Triathlon" in texts(overview) }

        // The title text has no click listener of its own, so its parents are walked up to the
        // first view that has one, and that view is clicked.
        generateSequence(findText(overview.window.decorView, "Lakeside Triathlon")) { it.parent as? View }
            .first { it.hasOnClickListeners() }.performClick()
        val host = overview.supportFragmentManager.findFragmentById(R.id.overview_nav_host)!!
        idleUntil { host.childFragmentManager.fragments.lastOrNull() is EventDetailBottomSheetFragment }
        val sheet = host.childFragmentManager.fragments.last() as EventDetailBottomSheetFragment
        idleUntil { sheet.binding.title.text.toString() == "Lakeside Triathlon" }
        assertEquals("Zurich", sheet.binding.location.text.toString())
        assertEquals("Join event", sheet.binding.footerButton.text.toString())

        sheet.binding.footerButton.performClick()
        // Joining both starts the event shell and finishes the overview, so the started intent and
        // isFinishing are each checked.
        assertEquals(EventMainActivity::class.java.name, shadowOf(overview).nextStartedActivity.component!!.className)
        assertTrue(overview.isFinishing)
        controller.pause().stop().destroy()
    }
}
