/*
 * Checks the all-countries picker reached from the events overview. It first shows letters, a
 * letter reveals its countries, and choosing a country stores it in the app's event filter and
 * returns to the overview. The overview activity is built from the intent the splash screen
 * starts, so it opens with whatever that intent carries. The shown helper reads the top fragment
 * of the overview's nav host.
 */
package nu.veldezo.event_core.feature.country_list

import androidx.fragment.app.Fragment
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import nu.veldezo.event_core.feature.events_overview.MireRiaFragment
import nu.veldezo.event_core.feature.events_overview_main.MireRiaMainActivity
import nu.veldezo.event_core.feature.timeline.tap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import repository.EventFilterRepository
import start.idleUntil
import start.launchSplash
import start.texts

@RunWith(RobolectricTestRunner::class)
class CountryListFragmentTest {
    private lateinit var controller: ActivityController<MireRiaMainActivity>

    @After
    fun tearDown() {
        controller.pause().stop().destroy()
    }

    /**
     * Takes the last child of the nav host's fragment manager as the visible screen; the call
     * throws when the host is missing or has no fragments yet.
     */
    private fun MireRiaMainActivity.shown(): Fragment =
        supportFragmentManager.findFragmentById(R.id.overview_nav_host)!!.childFragmentManager.fragments.last()

    @Test
    @Config(qualifiers = "w360dp-h1280dp")
    fun allCountriesListsTheCountriesByLetterAndTheChosenOneFiltersTheEventsAndCloses() {
        val splash = launchSplash()
        controller = Robolectric.buildActivity(MireRiaMainActivity::class.java, shadowOf(splash).nextStartedActivity).setup()
        val overview = controller.get()

        tap({ overview.window.decorView }, overview.getString(R.string.layout_all_countries))
        idleUntil { overview.shown() is CountryListFragment && "N" in texts(overview) }
        // Before a letter is tapped the countries stay folded, so the country name must not yet be
        // on screen.
        assertFalse("Netherlands" in texts(overview))

        tap({ overview.window.decorView }, "N")
        tap({ overview.window.decorView }, "Netherlands")
        idleUntil { overview.shown() is MireRiaFragment }
        // The chosen country is read back from the EventFilterRepository in Koin's global context,
        // whose state holds the selection as a country with an alpha2 code.
        assertEquals("NL", GlobalContext.get().get<EventFilterRepository>().state.value.country?.alpha2)
    }
}
