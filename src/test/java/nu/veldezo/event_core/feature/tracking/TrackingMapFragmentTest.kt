/*
 * Tests the tracking map inside the shell under Robolectric on a tall screen. It works with the
 * map object of the SupportMapFragment to read polylines, markers and camera and to send clicks.
 * Before each test, participants 9, 10 and 34 are marked followed in the shared server data; reset
 * unmarks them and destroys the shell. openMap launches the shell, taps the tracking item and
 * settles until a route is drawn. pickRace opens the race picker and clicks a race by name. settle
 * advances the looper in 100 ms steps until a condition holds, and near compares positions within
 * a tolerance.
 */
package nu.veldezo.event_core.feature.tracking

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Poi
import nu.veldezo.event_core.feature.event_main.EventMainActivity
import nu.veldezo.event_core.feature.race_list.RaceListBottomSheetFragment
import nu.veldezo.event_core.feature.tracking.bottomsheet.race_detail.JalnoRexBottomSheetFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import start.StandIn
import start.idleUntil
import start.launchShell
import java.time.Duration
import kotlin.math.abs

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1280dp")
class TrackingMapFragmentTest {
    private val server = StandIn.server
    /**
     * Null until openMap runs, so reset also works when a test fails before launching.
     */
    private var controller: ActivityController<EventMainActivity>? = null

    @Suppress("UNCHECKED_CAST")
    private val followed get() = (server.data["participants"] as List<MutableMap<String, Any?>>).filter { it["id"] in setOf(9L, 10L, 34L) }

    @Before
    fun follow() = followed.forEach { it["is_following"] = true }

    @After
    fun reset() {
        controller?.pause()?.stop()?.destroy()
        followed.forEach { it["is_following"] = false }
    }

    /**
     * Each check first advances the main looper by 100 ms, so conditions that need looper time
     * keep progressing while awaited.
     */
    private fun settle(done: () -> Boolean) = idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); done() }

    /** Within about 50 m */
    private fun LatLng?.near(latitude: Double, longitude: Double) =
        this != null && abs(this.latitude - latitude) < 5E-4 && abs(this.longitude - longitude) < 5E-4

    /**
     * All fragments held by the nav host, open bottom sheets included.
     */
    private fun EventMainActivity.fragments() =
        (supportFragmentManager.findFragmentById(R.id.event_nav_host) as NavHostFragment).childFragmentManager.fragments

    /**
     * single fails unless exactly one tracking map fragment is present.
     */
    private fun EventMainActivity.map() = fragments().filterIsInstance<TrackingMapFragment>().single()
        .childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment

    /**
     * Keyed by marker title, so markers sharing a title keep only the last one's position.
     */
    private fun EventMainActivity.markers() = map().map.markers.associate { it.options.title to it.position }

    private fun openMap(): EventMainActivity {
        val shell = launchShell().also { controller = it }.get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        shell.findViewById<View>(R.id.tracking).performClick()
        settle { shell.navController.currentDestination?.id == R.id.tracking_map && shell.map().map.polylines.isNotEmpty() }
        return shell
    }

    private fun EventMainActivity.pickRace(name: String) {
        findViewById<View>(R.id.race_select).performClick()
        // The picker's adapter fills after loading, and three races are expected before clicking.
        settle { fragments().filterIsInstance<RaceListBottomSheetFragment>().singleOrNull()?.adapter?.itemCount == 3 }
        click(fragments().filterIsInstance<RaceListBottomSheetFragment>().single().requireView(), name)
    }

    /**
     * Uses the same exact-text search as findText in the timeline helpers, then clicks the nearest
     * clickable ancestor of the match.
     */
    private fun click(root: View, text: String) {
        fun find(view: View): View? = when {
            view is TextView && view.text.toString() == text -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        generateSequence(find(root)) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
    }

    @Test
    fun theTrackingItemOpensTheMapWithTheRouteAndTheFollowedParticipantsAtTheirLastPassing() {
        val shell = openMap()
        // The followed participant's marker is expected at its last passing, near longitude
        // 4.93681 on the route.
        settle { shell.markers()["Sanne Visser"].near(52.36, 4.93681) }
        assertEquals(listOf(LatLng(52.36, 4.9), LatLng(52.36, 4.93675), LatLng(52.36, 4.9735)), shell.map().map.polylines.single().points)
        // Titles containing a space, such as full names, pick out participant markers and leave
        // out "Start"; only one followed participant shows on this race.
        assertEquals(listOf("Sanne Visser"), shell.markers().keys.filter { it?.contains(" ") == true })
        assertTrue("Start" in shell.map().map.markers.map { it.options.title })
    }

    @Test
    fun aFollowedParticipantsMarkerMovesOnAlongTheRouteAtItsPassingsSpeed() {
        val shell = openMap()
        settle { shell.markers()["Sanne Visser"].near(52.36, 4.93681) }
        // The animation's frame delays run in real time, its steps on the looper's clock
        repeat(20) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }
        // After these rounds the marker must have moved east from about 4.93681 to about 4.93763
        // longitude. The message shows the actual position if it has not.
        assertTrue("${shell.markers()["Sanne Visser"]}", shell.markers()["Sanne Visser"].near(52.36, 4.93763))
    }

    @Test
    fun theRacePickerSwitchesToARaceWithItsParticipantsAtTheirLastPassing() {
        val shell = openMap()
        shell.pickRace("5 km Fun Run")
        // On the fun run, one followed participant must stand at the route's last point, 52.415,
        // 4.89.
        settle { shell.markers()["Sanne Jansen"].near(52.39248, 4.89) && shell.markers()["Jan Bakker"].near(52.415, 4.89) }
        assertEquals(LatLng(52.415, 4.89), shell.map().map.polylines.single().points.last())
        // The previous race's participant marker is gone after switching.
        assertTrue("Sanne Visser" !in shell.markers())
    }

    @Test
    fun theRaceSheetShowsTheRaceItsPointsOfInterestAndFindParticipantsAfterTheRace() {
        val shell = openMap()
        shell.findViewById<View>(R.id.race_detail).performClick()
        settle { shell.navController.currentDestination?.id == R.id.raceDetailBottomSheetFragment }
        val sheet = shell.fragments().filterIsInstance<JalnoRexBottomSheetFragment>().single()
        // The points of interest load later, so the first row's title is awaited.
        settle { sheet.binding.poiList.getChildAt(0)?.findViewById<TextView>(R.id.title)?.text?.toString() == "Information" }
        assertEquals("5 km Sunset Run", sheet.binding.title.text.toString())
        assertEquals("Find participants", sheet.binding.raceButton.text.toString())
    }

    @Test
    fun thePagerSelectsAParticipantAndMovesTheCamera() {
        val shell = openMap()
        shell.pickRace("5 km Fun Run")
        // Waits for participant 9's marker, found through the Participant held in the marker's
        // tag.
        settle { shell.map().map.markers.any { (it.tag as? Participant)?.id == 9L } }
        // The race's late loads (races, points of interest) redraw it and fit the camera to it: let them land first
        repeat(20) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
        // Clicking participant 9's marker should open the participant pager.
        shell.map().map.click(shell.map().map.markers.first { (it.tag as? Participant)?.id == 9L })
        settle { shell.findViewById<View>(R.id.participantPagerContainer).isShown }
        // Jumping to page 0 without a smooth scroll selects participant 10, and the camera must
        // follow to the route's last point.
        shell.findViewById<ViewPager2>(R.id.participantPager).setCurrentItem(0, false)
        val tracking = shell.fragments().filterIsInstance<TrackingMapFragment>().single()
        settle { tracking.viewModel.selectedParticipant.value == 10L }
        settle { shell.map().map.camera?.target.near(52.415, 4.89) }
    }

    @Test
    fun choosingAPointOfInterestShowsItsMarkerAndSheetWithItsDistanceFromTheLocation() {
        // Permission and a simulated GPS fix are set before the shell starts, so the map has a
        // position when it opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 52.3735; longitude = 4.9 })
        val shell = openMap()
        shell.findViewById<View>(R.id.race_detail).performClick()
        settle { shell.fragments().filterIsInstance<JalnoRexBottomSheetFragment>().singleOrNull()?.binding?.poiList?.childCount == 1 }
        shell.fragments().filterIsInstance<JalnoRexBottomSheetFragment>().single().binding.poiList.getChildAt(0).performClick()
        settle { shell.map().map.markers.any { it.tag is Poi } }
        assertEquals(LatLng(52.36, 4.9), shell.map().map.markers.single { it.tag is Poi }.position)
        assertEquals("Information", shell.findViewById<View>(R.id.bottomSheet).findViewById<TextView>(R.id.title).text.toString())
        // The expected distance follows from the simulated fix at 52.3735 and the marker at 52.36
        // on the same longitude: 0.0135 degrees of latitude is about 1.5 km.
        settle { shell.findViewById<View>(R.id.bottomSheet).findViewById<TextView>(R.id.distanceText).text.toString() == "1.5 km" }
    }

    @Test
    fun theCloseItemLeavesTheMap() {
        val shell = openMap()
        shell.findViewById<View>(R.id.close).performClick()
        // Closing the map returns to the timeline.
        settle { shell.navController.currentDestination?.id == R.id.timeline }
    }

    @Test
    fun clickingAParticipantsMarkerSelectsThatParticipant() {
        val shell = openMap()
        settle { shell.map().map.markers.any { (it.tag as? Participant)?.id == 34L } }
        // The marker click must report itself handled, and the selection is then awaited on the
        // view model.
        assertTrue(shell.map().map.click(shell.map().map.markers.first { (it.tag as? Participant)?.id == 34L }))
        val tracking = shell.fragments().filterIsInstance<TrackingMapFragment>().single()
        settle { tracking.viewModel.selectedParticipant.value == 34L }
    }
}
