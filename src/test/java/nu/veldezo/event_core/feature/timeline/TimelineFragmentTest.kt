package nu.veldezo.event_core.feature.timeline

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import nu.veldezo.event_core.feature.event_main.EventMainActivity
import nu.veldezo.event_core.feature.sponsor.SponsorListBottomSheetFragment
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
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class TimelineFragmentTest {
    private val server = StandIn.server
    private val shells = mutableListOf<ActivityController<EventMainActivity>>()

    @After
    fun reset() = shells.forEach { it.pause().stop().destroy() }

    private fun openShell() = launchShell().also { shells += it }.get()

    private fun EventMainActivity.destination() = navController.currentDestination!!.id

    private fun findText(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
        else -> null
    }

    private fun closeOverlay() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))

    @Test
    fun theTimelineCountsDownToTheStartAndShowsTheUpdates() {
        val shell = openShell()
        closeOverlay()

        idleUntil { "Welcome to the City Night Run" in texts(shell) }
        val shown = texts(shell)
        assertTrue("Until the start" in shown)
        assertTrue(shown.any { Regex("""\d+d \d\d:\d\d:\d\d""").matches(it) })
    }

    @Test
    @Config(qualifiers = "w360dp-h1280dp")
    fun thePartnersHeaderListsTheSponsors() {
        val shell = openShell()
        closeOverlay()
        idleUntil { "Harbour Bank" in texts(shell) }

        val header = findText(shell.window.decorView, "Partners")!!
        generateSequence(header) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        idleUntil { shell.destination() == R.id.sponsorListBottomSheetFragment && server.requests.any { it.endsWith("/events/12/sponsors") } }
        val sheet = (shell.supportFragmentManager.findFragmentById(R.id.event_nav_host)!!.childFragmentManager.fragments.last() as SponsorListBottomSheetFragment)
        idleUntil { sheet.adapter.itemCount == 2 }
    }

    @Test
    fun theImageOverlayShowsOnceOnTheFirstViewOfAnEvent() {
        val shell = openShell()
        assertEquals(R.id.imageOverlayFragment, shell.destination())
        closeOverlay()
        assertEquals(R.id.timeline, shell.destination())

        shell.findViewById<View>(R.id.explore).performClick()
        shell.findViewById<View>(R.id.timeline).performClick()
        closeOverlay()
        assertEquals(R.id.timeline, shell.destination())

        assertEquals(R.id.timeline, openShell().destination())
    }
}
