package nu.veldezo.event_core.feature.saved_events

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import app.main.MainViewModel
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.StandIn
import start.idleUntil
import start.launchSplash
import start.texts
import start.findText
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SavedEventsFragmentTest {

    /**
     * Walks up from the view showing title to the first ancestor with a click listener, treats it
     * as the row and returns that row's favoriteIcon. The sequence ends when a parent is not a
     * View, and first then throws.
     */
    private fun starOf(activity: Activity, title: String): View =
        generateSequence(findText(activity.window.decorView, title)) { it.parent as? View }
            .first { it.hasOnClickListeners() }.findViewById(R.id.favoriteIcon)

    @Test
    @Suppress("UNCHECKED_CAST")
    @Config(qualifiers = "w360dp-h1280dp")
    fun aSearchResultsStarSavesAnEventThatTheSavedTabCountsAndItsStarRemoves() {
        val server = StandIn.server
        val splash = launchSplash()
        val intent = shadowOf(splash).nextStartedActivity
        // The activity class is read from the intent the splash started, so the test follows
        // whichever screen the splash chose. This unchecked cast is why the test suppresses
        // UNCHECKED_CAST.
        val controller = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup()
        val overview = controller.get()
        idleUntil { "Lakeside Triathlon" in texts(overview) }

        overview.findViewById<View>(R.id.searchBar).performClick()
        idleUntil { overview.findViewById<View>(R.id.searchInput) != null }
        overview.findViewById<EditText>(R.id.searchInput).setText("triathlon")
        // Advances the main looper by one second before waiting, so work posted with a delay after
        // the text change gets to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        idleUntil { "Lakeside Triathlon" in texts(overview) }
        starOf(overview, "Lakeside Triathlon").performClick()
        // The tab changes once the app has handled the server's answer.
        val main = ViewModelProvider(overview as ComponentActivity)[MainViewModel::class.java]
        idleUntil { main.selectedEvent.value?.saved == true }
        // The saved tab is opened only after the selected event is marked saved, so the count
        // shown already includes it.
        overview.findViewById<View>(R.id.saved_events).performClick()
        idleUntil { "1 saved" in texts(overview) && "Lakeside Triathlon" in texts(overview) }

        starOf(overview, "Lakeside Triathlon").performClick()
        idleUntil { "0 saved" in texts(overview) }
        // Exactly two favorite POSTs are expected for event 13, one for the save and one for the
        // removal. So unsaving uses the same method and path as saving.
        assertTrue(server.requests.count { it.startsWith("POST") && it.endsWith("/events/13/favorite") } == 2)
        controller.pause().stop().destroy()
    }
}
