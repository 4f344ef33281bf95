/*
 * Tests the events map reached through show-all on the upcoming section, and the filter bottom
 * sheet that narrows its markers. openOverview builds the overview from the splash screen's
 * intent. openUpcomingMap scrolls the upcoming list to its end, taps show-all and waits for the
 * map's markers. openFilterSheet opens the sheet from the map's bottom panel. The helpers search
 * the fragment and view trees depth first, and poll while advancing the main looper in small
 * steps.
 */
package nu.veldezo.event_core.feature.events_filter_map

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import java.time.Duration
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.feature.events_filter_map.filter.EventFilterBottomSheetFragment
import nu.veldezo.event_core.feature.events_overview_main.MireRiaMainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import start.StandIn
import start.idleUntil
import start.launchSplash
import start.texts

@RunWith(RobolectricTestRunner::class)
class EventsFilterMapFragmentTest {
    private lateinit var controller: ActivityController<MireRiaMainActivity>

    @After
    fun tearDown() {
        controller.pause().stop().destroy()
    }

    private fun openOverview(): MireRiaMainActivity {
        val splash = launchSplash()
        controller = Robolectric.buildActivity(MireRiaMainActivity::class.java, shadowOf(splash).nextStartedActivity).setup()
        return controller.get()
    }

    private fun findMap(activity: FragmentActivity): EventsFilterMapFragment? {
        // Each fragment is returned if it is the map; otherwise its child fragments are searched.
        // The first hit in list order wins, and null comes back when no fragment at any depth
        // matches.
        fun search(fragments: List<Fragment>): EventsFilterMapFragment? = fragments.firstNotNullOfOrNull {
            it as? EventsFilterMapFragment ?: search(it.childFragmentManager.fragments)
        }
        return search(activity.supportFragmentManager.fragments)
    }

    /**
     * Returns the first TextView, in depth-first child order, whose whole text equals text.
     * Partial matches do not count, and a view that is neither a matching TextView nor a group
     * gives null.
     */
    private fun View.withText(text: String): View? = when {
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
        else -> null
    }

    /**
     * Each poll advances the main looper by 200 ms before checking, so delayed work keeps running
     * while the condition is awaited.
     */
    private fun idleTimeUntil(done: () -> Boolean) = idleUntil {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        done()
    }

    /**
     * Marker tags carry the Event each marker stands for. Names are sorted so comparisons do not
     * depend on the order markers were added, and a map not yet ready gives an empty list.
     */
    private fun markedEvents(map: EventsFilterMapFragment) =
        map.googleMap?.markers.orEmpty().map { (it.tag as Event).name }.sorted()

    private fun openUpcomingMap(overview: MireRiaMainActivity): EventsFilterMapFragment {
        val showAll = overview.getString(R.string.layout_show_all)
        idleUntil { overview.window.decorView.withText("City Night Run") != null }
        val upcoming = generateSequence(overview.window.decorView.withText("City Night Run")) { it.parent as? View }.first { it is RecyclerView } as RecyclerView
        // Scrolling to the last item makes the list lay out its show-all entry, which is otherwise
        // not in the view tree.
        upcoming.scrollToPosition(upcoming.adapter!!.itemCount - 1)
        idleUntil { overview.window.decorView.withText(showAll) != null }
        // The show-all text's first clickable ancestor takes the click.
        generateSequence(overview.window.decorView.withText(showAll)) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()

        // Three markers mark the map as loaded; the map fragment is looked up again on each poll
        // because it may not exist yet.
        idleTimeUntil { findMap(overview)?.let { markedEvents(it).size == 3 } == true }
        return findMap(overview)!!
    }

    @Test
    @Config(qualifiers = "w800dp-h1280dp")
    fun showAllOfUpcomingOpensTheMapWithOnlyTheUpcomingEvents() {
        val overview = openOverview()
        val map = openUpcomingMap(overview)
        assertEquals(listOf("City Night Run", "Lakeside Triathlon", "Mountain Bike Classic"), markedEvents(map))
        assertTrue("4 events" in texts(overview))
        // The map's events come from the filter endpoint, whose GET is expected in the server's
        // request log.
        assertTrue(StandIn.server.requests.any { it.startsWith("GET /v1/events/filter?filter=") })
    }

    @Test
    @Config(qualifiers = "w800dp-h1280dp")
    fun filterSheetSportAndDateNarrowTheMarkersAndResetAsksThenClears() {
        val overview = openOverview()
        val map = openUpcomingMap(overview)
        val sheet = openFilterSheet(map)
        val sheetView = sheet.requireDialog().window!!.decorView
        idleTimeUntil { sheetView.withText("Running") != null }
        sheetView.withText("Running")!!.performClick()
        // Choosing the sport leaves a single marker.
        idleTimeUntil { markedEvents(map) == listOf("City Night Run") }

        // The first date range narrows the running events to none, so both the count text and the
        // markers go empty.
        sheetView.findViewById<RecyclerView>(R.id.dateRangesRecyclerView).getChildAt(0).performClick()
        idleTimeUntil { "0 events" in texts(overview) }
        assertEquals(emptyList<String>(), markedEvents(map))

        sheet.binding.reset.performClick()
        val ask = ShadowDialog.getLatestDialog()
        // Reset first asks for confirmation in a dialog; until it is confirmed the filters, and so
        // the empty markers, stay as they were.
        assertTrue(ask.isShowing && markedEvents(map).isEmpty())
        ask.findViewById<View>(R.id.positiveButton).performClick()
        // Confirming clears every filter: the count returns to 5 and the three markers come back.
        idleTimeUntil { "5 events" in texts(overview) && markedEvents(map).size == 3 }
    }

    @Test
    @Config(qualifiers = "w800dp-h1280dp")
    fun filterSheetStateSwitchAsksForFinishedEventsOnly() {
        val overview = openOverview()
        val map = openUpcomingMap(overview)
        val sheetView = openFilterSheet(map).requireDialog().window!!.decorView
        idleTimeUntil { sheetView.findViewById<View>(R.id.stateSwitch) != null }
        sheetView.findViewById<View>(R.id.stateSwitch).performClick()
        idleTimeUntil { "0 events" in texts(overview) }
        // The last filter request after the switch carries AFTER, the state that asks for finished
        // events.
        assertTrue(StandIn.server.requests.last { it.startsWith("GET /v1/events/filter?filter=") }.contains("AFTER"))
        assertEquals(emptyList<String>(), markedEvents(map))
    }

    private fun openFilterSheet(map: EventsFilterMapFragment): EventFilterBottomSheetFragment {
        map.binding.sheet.root.findViewById<View>(R.id.button).performClick()
        idleTimeUntil { map.parentFragmentManager.fragments.any { it is EventFilterBottomSheetFragment } }
        // The sheet is added to the map's parent fragment manager; single throws if there is none
        // or more than one.
        return map.parentFragmentManager.fragments.filterIsInstance<EventFilterBottomSheetFragment>().single()
    }
}
