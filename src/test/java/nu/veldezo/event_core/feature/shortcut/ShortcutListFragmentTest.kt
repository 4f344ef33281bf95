/*
 * Checks the shortcut list reached from the timeline's "Info" entry, using the helpers defined in
 * the timeline test package. The test launches the shell and lets the first-view overlay pass,
 * then taps "Info". It waits for the grid's four items, taps one and expects the detail bottom
 * sheet with its text. controller is lateinit and set only inside the test, so reset depends on
 * the test having launched it.
 */
package nu.veldezo.event_core.feature.shortcut

import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import nu.veldezo.event_core.feature.event_main.EventMainActivity
import nu.veldezo.event_core.feature.timeline.closeOverlay
import nu.veldezo.event_core.feature.timeline.destination
import nu.veldezo.event_core.feature.timeline.findText
import nu.veldezo.event_core.feature.timeline.shown
import nu.veldezo.event_core.feature.timeline.tap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import start.idleUntil
import start.launchShell

@RunWith(RobolectricTestRunner::class)
class ShortcutListFragmentTest {
    private lateinit var controller: ActivityController<EventMainActivity>

    @After
    fun reset() {
        controller.pause().stop().destroy()
    }

    @Test
    fun seeAllShowsTheShortcutGridPageByPageAndAShortcutOpensItsDetail() {
        controller = launchShell()
        val shell = controller.get()
        closeOverlay()

        tap({ shell.window.decorView }, "Info")
        assertEquals(R.id.shortcutListFragment, shell.destination())
        val grid = (shell.shown() as ShortcutListFragment).binding.recyclerView
        // The adapter fills after loading, so its count is awaited rather than asserted at once.
        idleUntil { grid.adapter!!.itemCount == 4 }

        // The search is limited to the grid, and tap clicks the nearest clickable ancestor of the
        // matching text.
        tap({ grid }, "Bag drop")
        idleUntil { shell.destination() == R.id.shortcutDetailBottomSheetFragment }
        val sheet = shell.shown() as ShortcutDetailBottomSheetFragment
        idleUntil { findText(sheet.requireView(), "Bags can be left in the tent beside the start until 20:30.") != null }
    }
}
