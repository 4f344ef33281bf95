/*
 * Tests how the splash activity routes on launch. Each test builds it through launchSplash with an
 * optional intent setup, then reads the stored event id from default preferences and the next
 * activity started. An event id in the extras or in the data URI's query is stored and opens the
 * event target. No id, an id the server lacks or a non-numeric id leads to the overview or the
 * events list, as EventTypeChecker reports. Maintenance on the server shows a message and starts
 * nothing. reset turns maintenance off and clears the shared request log.
 */
package nu.veldezo.event_core.feature.splash

import android.net.Uri
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import config.EventTypeChecker
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import preferences.PreferencesHolder
import splash.SplashTarget
import start.StandIn
import start.launchSplash
import start.texts

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    private val server = StandIn.server

    @After
    fun reset() {
        server.data["maintenance"] = false
        server.requests.clear()
    }

    /**
     * -1 is the fallback read when no event id has been stored.
     */
    private fun storedEventId() = PreferencesHolder.defaultPreferences.getLong("selected_event_id", -1L)

    /**
     * Null when the splash has started no activity.
     */
    private fun opened(splash: SplashActivity) = shadowOf(splash).nextStartedActivity?.component?.className

    /**
     * Resolved from the Koin global context, so the expectation follows the same checker the app
     * is given.
     */
    private fun listOrOverview() =
        if (GlobalContext.get().get<EventTypeChecker>().isOverview()) SplashTarget.OVERVIEW else SplashTarget.EVENTS_LIST

    @Test
    fun anEventIdInTheExtrasIsStoredAndThatEventOpens() {
        val splash = launchSplash { putExtra("event_id", "12") }

        assertEquals(12L, storedEventId())
        assertEquals(SplashTarget.EVENT.activity.name, opened(splash))
        // The event is fetched from the server before routing.
        assertTrue(server.requests.any { it.endsWith("/events/12") })
    }

    @Test
    fun anEventIdInTheDataQueryIsStoredAndHandedOnAsTheDeepLink() {
        val link = Uri.parse("https://links.example/app/event?event_id=13")
        val splash = launchSplash { data = link }

        assertEquals(13L, storedEventId())
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(SplashTarget.EVENT.activity.name, next.component!!.className)
        // The whole link is handed on as the deep link extra, not just the id.
        assertEquals(link, next.getParcelableExtra("extra_deep_link"))
    }

    @Test
    fun withoutAnEventTheOverviewOrTheListOpensAsConfigured() {
        val splash = launchSplash()

        assertEquals(-1L, storedEventId())
        assertEquals(listOrOverview().activity.name, opened(splash))
    }

    @Test
    fun anEventTheApiDoesNotHaveOpensTheOverviewOrTheList() {
        val splash = launchSplash { putExtra("event_id", "99") }

        // The id is stored even though the server lacks event 99; only the route differs.
        assertEquals(99L, storedEventId())
        assertEquals(listOrOverview().activity.name, opened(splash))
    }

    @Test
    fun aNonNumericEventIdIsIgnored() {
        val splash = launchSplash { putExtra("event_id", "abc") }

        // "abc" cannot be parsed as a number, so nothing is stored and the fallback -1 remains.
        assertEquals(-1L, storedEventId())
        assertEquals(listOrOverview().activity.name, opened(splash))
    }

    @Test
    fun maintenanceShowsWhenTheApiIsDownForMaintenance() {
        server.data["maintenance"] = true
        val splash = launchSplash { putExtra("event_id", "12") }

        assertTrue(splash.getString(R.string.splash_maintenance) in texts(splash))
        assertNull(opened(splash))
        // The activity stays open on the maintenance message instead of finishing.
        assertFalse(splash.isFinishing)
    }
}
