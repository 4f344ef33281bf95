/*
 * Opens the overview with no stored event and checks the order of its on-screen texts. The sport
 * entry must be followed by its event count, and the upcoming and finished headers each by their
 * first event.
 */
package nu.veldezo.event_core.feature.events_overview_main

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.idleUntil
import start.launchSplash
import start.texts

@RunWith(RobolectricTestRunner::class)
class MireRiaMainActivityTest {

    @Test
    @Config(qualifiers = "w360dp-h1280dp")
    fun withoutAStoredEventTheOverviewShowsTheEventsBySportSectionAndCountry() {
        val splash = launchSplash()
        val overview = Robolectric.buildActivity(MireRiaMainActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()

        idleUntil { "Netherlands" in texts(overview) }
        val shown = texts(overview)
        // indexOf gives -1 for a missing text, so the sublist and index reads throw rather than
        // pass when a heading is absent.
        assertEquals(listOf("Running", "2 events"), shown.subList(shown.indexOf("Running"), shown.indexOf("Running") + 2))
        assertEquals("City Night Run", shown[shown.indexOf("Upcoming") + 1])
        assertEquals("Harbour Marathon", shown[shown.indexOf("Finished") + 1])
        assertFalse("Oops, something went wrong" in shown)
    }
}
