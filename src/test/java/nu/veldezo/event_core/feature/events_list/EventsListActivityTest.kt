/*
 * Checks that the events list activity loads a second page after the first and shows events from
 * both. The activity class is loaded by its name and started with a plain intent. The test waits
 * for one event name, then checks the other names and looks in the server's log for a request
 * ending page=2.
 */
package nu.veldezo.event_core.feature.events_list

import android.app.Activity
import android.content.Intent
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import start.StandIn
import start.idleUntil
import start.texts

@RunWith(RobolectricTestRunner::class)
class EventsListActivityTest {

    @Test
    @Config(qualifiers = "w360dp-h1280dp")
    fun theListLoadsItsSecondPageAfterTheFirst() {
        val server = StandIn.server
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName("nu.veldezo.event_core.feature.events_list.EventsListActivity") as Class<Activity>
        val controller = Robolectric.buildActivity(type, Intent(RuntimeEnvironment.getApplication(), type)).setup()

        idleUntil { "Mountain Bike Classic" in texts(controller.get()) }
        assertTrue(texts(controller.get()).containsAll(listOf("Harbour Marathon", "City Night Run", "Lakeside Triathlon")))
        assertTrue(server.requests.any { it.startsWith("GET /v1/events?") && it.endsWith("page=2") })
        controller.pause().stop().destroy()
    }
}
