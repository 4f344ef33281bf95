package nu.veldezo.event_core.feature.timeline

import android.os.Looper
import android.view.View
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
import start.idleUntil
import start.launchShell
import start.texts
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class TimelineFragmentTest {
    private val shells = mutableListOf<ActivityController<EventMainActivity>>()

    @After
    fun reset() = shells.forEach { it.pause().stop().destroy() }

    private fun openShell() = launchShell().also { shells += it }.get()

    private fun EventMainActivity.destination() = navController.currentDestination!!.id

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
