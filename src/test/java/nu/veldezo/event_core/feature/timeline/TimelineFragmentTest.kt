/*
 * Tests the timeline, the shell's first screen, using the helpers in TimelineSheets from the same
 * package. Each test launches a shell through openShell, which records its controller for reset.
 * Each then calls closeOverlay to let the image overlay shown on an event's first view pass. The
 * tests cover the countdown and the updates, paging through updates to the end of the list, and
 * the partners header opening the sponsor sheet. The last test checks that the overlay appears
 * only once.
 */
package nu.veldezo.event_core.feature.timeline

import android.view.View
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import nu.veldezo.event_core.data.model.ListUpdate
import nu.veldezo.event_core.feature.event_main.EventMainActivity
import nu.veldezo.event_core.feature.sponsor.SponsorListBottomSheetFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import start.StandIn
import start.idleUntil
import start.launchShell
import start.texts

@RunWith(RobolectricTestRunner::class)
class TimelineFragmentTest {
    private val server = StandIn.server
    private val shells = mutableListOf<ActivityController<EventMainActivity>>()

    @After
    fun reset() = shells.forEach { it.pause().stop().destroy() }

    private fun openShell() = launchShell().also { shells += it }.get()

    @Test
    fun theTimelineCountsDownToTheStartAndShowsTheUpdates() {
        val shell = openShell()
        closeOverlay()

        idleUntil { "Bag drop" in texts(shell) }
        val shown = texts(shell)
        assertTrue(listOf("Until the start", "Info", "Contact", "Updates").all { it in shown })
        // Matches a countdown such as "3d 04:05:06": days, then two-digit hours, minutes and
        // seconds.
        assertTrue(shown.any { Regex("""\d+d \d\d:\d\d:\d\d""").matches(it) })
        val updates = (shell.shown() as TimelineFragment).updatesAdapter!!.items
        // Featured ids are listed before general ones here, so the adapter must hold exactly
        // featured 43 and general 42 among those two kinds.
        assertEquals(listOf(43L, 42L), updates.filterIsInstance<ListUpdate.Featured>().map { it.id } + updates.filterIsInstance<ListUpdate.General>().map { it.id })
    }

    @Test
    fun scrollingToTheEndLoadsTheNextPagesAndEachKindOfUpdateShows() {
        val shell = openShell()
        closeOverlay()
        val timeline = shell.shown() as TimelineFragment
        val list = timeline.binding.recyclerView
        val items = { timeline.updatesAdapter!!.items }
        // The recycler can hold more rows than the updates list, and the offset itemCount -
        // items().size turns an index in items into an adapter position. With 10 rows and 7
        // updates, index 0 scrolls to position 3.
        val scrollTo = { index: Int -> list.scrollToPosition(list.adapter!!.itemCount - items().size + index) }
        // "load_next" is an item kept at the end of the list while more pages remain.
        idleUntil { items().contains("load_next") }

        // Scrolling to the last item on every check keeps requesting the next page until a selfie
        // update has arrived.
        idleUntil { scrollTo(items().size - 1); items().any { it is ListUpdate.Selfie } }
        assertTrue("load_next" !in items())
        // For each kind of update, scrolls to its first item and waits until its expected text is
        // drawn.
        mapOf(ListUpdate.General::class to "Registration is open", ListUpdate.ParticipantStarted::class to "Sanne Jansen",
            ListUpdate.ParticipantFinished::class to "00:25:31", ListUpdate.Selfie::class to "Selfie at the finish line").forEach { (kind, text) ->
            scrollTo(items().indexOfFirst { kind.isInstance(it) })
            idleUntil { findText(list, text) != null }
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h1280dp")
    fun thePartnersHeaderListsTheSponsors() {
        val shell = openShell()
        closeOverlay()
        idleUntil { "Harbour Bank" in texts(shell) }

        tap({ shell.window.decorView }, "Partners")
        // Both the sheet destination and the sponsors request are awaited, since the sheet loads
        // its list from the server.
        idleUntil { shell.destination() == R.id.sponsorListBottomSheetFragment && server.requests.any { it.endsWith("/events/12/sponsors") } }
        val sheet = shell.shown() as SponsorListBottomSheetFragment
        idleUntil { sheet.adapter.itemCount == 2 }
    }

    @Test
    fun theImageOverlayShowsOnceOnTheFirstViewOfAnEvent() {
        val shell = openShell()
        assertEquals(R.id.imageOverlayFragment, shell.destination())
        closeOverlay()
        assertEquals(R.id.timeline, shell.destination())

        // Switching to explore and back to the timeline must not bring the overlay back.
        shell.findViewById<View>(R.id.explore).performClick()
        shell.findViewById<View>(R.id.timeline).performClick()
        closeOverlay()
        assertEquals(R.id.timeline, shell.destination())

        // A second shell opens straight on the timeline, so the once-only state outlives the first
        // activity.
        assertEquals(R.id.timeline, openShell().destination())
    }
}
