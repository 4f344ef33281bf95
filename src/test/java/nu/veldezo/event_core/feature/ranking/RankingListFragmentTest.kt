/*
 * Tests the ranking tab of the event shell: the stored race and ranking choice, paging, the race
 * picker, the gender filter, search inside a ranking, and cached results while the server reports
 * maintenance. openRankings launches one shell, then writes race 23 and a ranking id into
 * preferences before running the looper, and opens the ranking tab. rows keeps only the known
 * names from the screen's texts, in screen order, so contents and order can be compared with
 * overall and women. reset tears the shell down, turns maintenance off and clears recorded
 * requests.
 */
package nu.veldezo.event_core.feature.ranking

import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import nu.veldezo.event_core.feature.event_main.EventMainActivity
import nu.veldezo.event_core.feature.race_list.RaceListBottomSheetFragment
import nu.veldezo.event_core.feature.ranking.filter.RankingFilterFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import preferences.PreferencesHolder
import start.StandIn
import start.idleUntil
import start.launchShell
import start.texts
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1280dp")
class RankingListFragmentTest {
    private val server = StandIn.server
    /**
     * Only one controller is kept, so a second launch in the same test would replace the first
     * without tearing it down.
     */
    private var controller: ActivityController<EventMainActivity>? = null
    /**
     * The expected row order for ranking 231, where women lists the rows ranking 232 and the
     * gender filter show.
     */
    private val overall = listOf("Bram Jansen", "Lotte de Vries", "Daan Bakker", "Sanne Visser", "Ruben Smit", "Eva Mulder", "Noah de Boer")
    private val women = listOf("Lotte de Vries", "Sanne Visser", "Eva Mulder")

    @After
    fun reset() {
        controller?.pause()?.stop()?.destroy()
        server.data["maintenance"] = false
        server.requests.clear()
    }

    private fun openRankings(rankingId: Long = 231): EventMainActivity {
        val shell = launchShell().also { controller = it }.get()
        PreferencesHolder.defaultPreferences.edit()
            .putLong("last_viewed_ranking_race", 23).putLong("last_viewed_ranking", rankingId).commit()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        shell.findViewById<View>(R.id.ranking_list).performClick()
        return shell
    }

    private fun EventMainActivity.current(): Fragment =
        (supportFragmentManager.findFragmentById(R.id.event_nav_host) as NavHostFragment).childFragmentManager.primaryNavigationFragment!!

    /**
     * Names can repeat while pages load, which is why one test compares distinct rows.
     */
    private fun EventMainActivity.rows() = texts(this).filter { it in overall || it == "Anna van Dijk" }

    /** Clicks the nearest view with a click listener around the text [text] in [root]. */
    private fun click(root: View, text: String) {
        // Depth-first search for the first TextView whose text matches exactly. The !! below fails
        // when the text is absent, and climbing parents stops at the first view with a click
        // listener.
        fun find(view: View): View? = when {
            view is TextView && view.text.toString() == text -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        var view = find(root)!!
        while (!view.hasOnClickListeners()) view = view.parent as View
        view.performClick()
    }

    @Test
    fun theListShowsTheStoredRaceAndRankingItsRowsInOrderAndTheLinkedParticipantsCard() {
        val shell = openRankings(rankingId = 232)
        // Ranking 232, taken from preferences, shows the women rows, and its results request
        // confirms the stored race and ranking.
        idleUntil { shell.rows() == women }
        assertTrue(server.requests.any { "/races/23/rankings/232/results" in it })

        click(shell.window.decorView, "Overall")
        idleUntil { shell.rows() == overall }
        // Switching to Overall stores 231 as the last viewed ranking, and the linked participant's
        // card shows 5.
        val card = (shell.current() as RankingListFragment).binding.linkedParticipant
        assertTrue(card.root.isShown)
        assertEquals("5", card.primaryText.text.toString())
        assertEquals(231L, PreferencesHolder.defaultPreferences.getLong("last_viewed_ranking", -1))
    }

    @Test
    fun scrollingLoadsTheNextPagesAndTheLinkedParticipantsPageLoadsThePreviousOne() {
        val shell = openRankings()
        idleUntil { shell.rows() == overall }
        // The first load already reached page 3, so scrolling fetched more pages. Requests are
        // cleared to observe the card click alone.
        assertTrue(server.requests.any { it.endsWith("results?page=3") })
        server.requests.clear()

        (shell.current() as RankingListFragment).binding.linkedParticipant.root.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        idleUntil { server.requests.any { it.endsWith("results?page=1") } && shell.rows().distinct() == overall }
        // After the card click, page 2 is fetched first and page 1 afterwards. The deduplicated
        // rows then match the overall order again.
        assertEquals("GET /v1/races/23/rankings/231/results?page=2", server.requests.first())
    }

    @Test
    fun theRacePickerChangesTheRace() {
        val shell = openRankings()
        idleUntil { shell.rows() == overall }
        shell.findViewById<View>(R.id.header).performClick()
        idleUntil { shell.navController.currentDestination?.id == R.id.raceListBottomSheetFragment }
        fun races() = (shell.supportFragmentManager.findFragmentById(R.id.event_nav_host) as NavHostFragment)
            .childFragmentManager.fragments.filterIsInstance<RaceListBottomSheetFragment>().singleOrNull()
        // Waits until the picker's adapter holds all three races before choosing one.
        idleUntil { races()?.adapter?.itemCount == 3 }
        val races = races()!!

        click(races.requireView(), "10 km Night Run")
        idleUntil { shell.rows() == listOf("Anna van Dijk") }
        // Choosing the night run shows only Anna van Dijk and stores race 21 as the last viewed
        // race.
        assertEquals(21L, PreferencesHolder.defaultPreferences.getLong("last_viewed_ranking_race", -1))
    }

    @Test
    fun aGenderFilterNarrowsTheRowsAndTintsTheFilterButtonAndResetClearsIt() {
        val shell = openRankings()
        idleUntil { shell.rows() == overall }
        val filterButton = shell.findViewById<android.widget.ImageButton>(R.id.filterButton)
        filterButton.performClick()
        idleUntil { shell.current() is RankingFilterFragment && "Female" in texts(shell) }
        val filter = shell.current().requireView()
        // Clicks the toggle in the second filter row, then the one in the first. Applying must
        // request gender FEMALE.
        filter.findViewById<ViewGroup>(R.id.recyclerView).getChildAt(1).findViewById<View>(R.id.toggle).performClick()
        filter.findViewById<ViewGroup>(R.id.recyclerView).getChildAt(0).findViewById<View>(R.id.toggle).performClick()
        filter.findViewById<View>(R.id.applyButton).performClick()

        idleUntil { shell.current() is RankingListFragment && shell.rows() == women }
        assertTrue(server.requests.any { it.endsWith("/rankings/231/results?gender=FEMALE") })
        // An active filter tints the filter button with this color, and reset plus apply below
        // removes the tint.
        assertEquals(Color.parseColor("#1565C0"), shell.findViewById<android.widget.ImageButton>(R.id.filterButton).imageTintList!!.defaultColor)

        shell.findViewById<View>(R.id.filterButton).performClick()
        idleUntil { shell.current() is RankingFilterFragment && "Female" in texts(shell) }
        shell.current().requireView().findViewById<View>(R.id.reset).performClick()
        shell.current().requireView().findViewById<View>(R.id.applyButton).performClick()
        idleUntil { shell.current() is RankingListFragment && shell.rows() == overall }
        assertFalse(Color.parseColor("#1565C0") == shell.findViewById<android.widget.ImageButton>(R.id.filterButton).imageTintList!!.defaultColor)
    }

    @Test
    fun searchWithinTheRankingFindsAParticipant() {
        val shell = openRankings()
        idleUntil { shell.rows() == overall }
        shell.findViewById<View>(R.id.searchButton).performClick()
        idleUntil { shell.current() is SearchRankingFragment }

        (shell.current() as SearchRankingFragment).binding.searchInput.setText("smit")
        // Advancing 600 ms of looper time lets the search delay pass before the request is
        // expected.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        idleUntil { shell.rows() == listOf("Ruben Smit") }
        assertTrue(server.requests.any { it.endsWith("/races/23/rankings/231/results?search=smit") })
    }

    @Test
    fun withTheServerDownTheCachedResultsShow() {
        val shell = openRankings()
        idleUntil { shell.rows() == overall }
        // From here the server reports maintenance, so results can only come from what was loaded
        // before.
        server.data["maintenance"] = true

        click(shell.window.decorView, "Women")
        // Women was not loaded before, so no rows show.
        idleUntil { shell.rows().isEmpty() }
        click(shell.window.decorView, "Overall")
        // Only the first three overall names come back, so only part of the earlier overall
        // results is served while the server is down.
        idleUntil { shell.rows() == overall.take(3) }
    }
}
