/*
 * Checks the overview's event search: a two-letter query sends no search request, while a full
 * word lists only the matching events. The test opens the search input from the search bar. It
 * counts the server's requests before typing, so only requests made after the text changes are
 * checked. A second of looper time runs after each change so any delayed work can fire.
 */
package nu.veldezo.event_core.feature.events_search

import android.os.Looper
import android.app.Activity
import android.view.View
import android.widget.EditText
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.StandIn
import start.idleUntil
import start.launchSplash
import start.texts
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SearchEventsFragmentTest {

    @Test
    @Suppress("UNCHECKED_CAST")
    fun twoLettersSearchNothingAndAWordListsTheMatchingEvents() {
        val server = StandIn.server
        val splash = launchSplash()
        val intent = shadowOf(splash).nextStartedActivity
        val controller = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup()
        val overview = controller.get()
        idleUntil { overview.findViewById<View>(R.id.searchBar) != null }
        overview.findViewById<View>(R.id.searchBar).performClick()
        idleUntil { overview.findViewById<View>(R.id.searchInput) != null }
        val input = overview.findViewById<EditText>(R.id.searchInput)

        val before = server.requests.size
        input.setText("ma")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertFalse(server.requests.drop(before).any { it.contains("/events/search") })

        input.setText("marathon")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        idleUntil { "Harbour Marathon" in texts(overview) }
        // Only names ending in Marathon or Run are kept, so other texts on screen do not affect
        // the check.
        assertEquals(listOf("Harbour Marathon"), texts(overview).filter { it.endsWith("Marathon") || it.endsWith("Run") })
        controller.pause().stop().destroy()
    }
}
