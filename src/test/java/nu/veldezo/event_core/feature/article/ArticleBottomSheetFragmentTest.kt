/*
 * Drives the event shell from the timeline to a featured update's article. It waits for a featured
 * item, scrolls to it and taps its headline. Then it checks that the article sheet opens and shows
 * the article text in a FeaturedArticleFragment, and that the article was requested from the test
 * server.
 */
package nu.veldezo.event_core.feature.article

import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import nu.veldezo.event_core.data.model.ListUpdate
import nu.veldezo.event_core.feature.event_main.EventMainActivity
import nu.veldezo.event_core.feature.timeline.TimelineFragment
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
import start.StandIn
import start.idleUntil
import start.launchShell

@RunWith(RobolectricTestRunner::class)
class ArticleBottomSheetFragmentTest {
    private lateinit var controller: ActivityController<EventMainActivity>

    @After
    fun reset() {
        // Runs the rest of the activity lifecycle, so each test ends with the shell destroyed.
        controller.pause().stop().destroy()
    }

    @Test
    fun aFeaturedUpdateOpensItsArticleWithTheArticlesText() {
        controller = launchShell()
        val shell = controller.get()
        closeOverlay()

        val timeline = shell.shown() as TimelineFragment
        idleUntil { timeline.updatesAdapter!!.items.any { it is ListUpdate.Featured } }
        // Scrolled into view first so the tap can find the headline among laid-out views; the list
        // position is one past the item's index in items.
        timeline.binding.recyclerView.scrollToPosition(1 + timeline.updatesAdapter!!.items.indexOfFirst { it is ListUpdate.Featured })
        tap({ shell.window.decorView }, "A new course along the harbour")
        assertEquals(R.id.articleBottomSheetFragment, shell.destination())
        val sheet = shell.shown() as ArticleBottomSheetFragment
        // The article text arrives after the sheet opens, so it is awaited instead of checked at
        // once.
        idleUntil { findText(sheet.requireView(), "This year the course follows the quays from the old lighthouse to the ferry terminal.") != null }
        assert(sheet.childFragmentManager.fragments.single() is FeaturedArticleFragment)
        assert(StandIn.server.requests.any { it.endsWith("/events/12/articles/43") })
    }
}
