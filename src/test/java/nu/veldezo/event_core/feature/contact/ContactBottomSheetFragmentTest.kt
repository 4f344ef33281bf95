/*
 * Drives the event shell through the contact shortcut and checks that the organiser sheet renders
 * its details and that a social link opens. launchShell supplies the activity controller kept in
 * the field. The overlay is closed first so the shortcut can be tapped on the shell's decor view.
 * reset tears the activity down through pause, stop and destroy after each test.
 */
package nu.veldezo.event_core.feature.contact

import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import nu.veldezo.event_core.feature.event_main.EventMainActivity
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import start.idleUntil
import start.launchShell

@RunWith(RobolectricTestRunner::class)
class ContactBottomSheetFragmentTest {
    private lateinit var controller: ActivityController<EventMainActivity>

    @After
    fun reset() {
        controller.pause().stop().destroy()
    }

    @Test
    fun theContactShortcutShowsTheOrganisersAddressAndOpensItsSocialLinks() {
        controller = launchShell()
        val shell = controller.get()
        closeOverlay()

        tap({ shell.window.decorView }, "Contact")
        assertEquals(R.id.contactBottomSheetFragment, shell.destination())
        val sheet = shell.shown() as ContactBottomSheetFragment
        // The sheet's texts can arrive after navigation has settled, so one of them is awaited
        // before the others are checked together.
        idleUntil { findText(sheet.requireView(), "Quay Street 12") != null }
        for (text in listOf("City Night Run Events", "1011 AB Harbour City", "+31 20 555 0100", "info@example.org", "Facebook")) {
            assert(findText(sheet.requireView(), text) != null) { text }
        }

        tap({ sheet.requireView() }, "Instagram")
        // nextStartedActivity hands back the earliest intent not yet consumed from the shell's
        // shadow, here the one fired by the tapped social row, and its data is the link that row
        // carries.
        assertEquals("https://example.org/social/instagram/citynightrun", shadowOf(shell).nextStartedActivity.dataString)
    }
}
