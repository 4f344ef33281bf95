/*
 * Checks under Robolectric that the test's application object is an EventApplication and that its
 * start-up leaves several things in place: both Koin containers with the expected settings,
 * Firebase, Bugsnag, the context holder, two notification channels and a stored UUID. Before the
 * class runs, the companion sets the api_base_url system property to a loopback address, and the
 * test expects the SportId config's baseUrl to equal it. Afterwards the companion puts back the
 * earlier value, or clears the property if there was none.
 */
package nu.veldezo.eventapp

import android.app.NotificationManager
import app.di2.SportIdKoinComponent
import app.logging.BugsnagHolder
import com.google.firebase.FirebaseApp
import config.EventTypeChecker
import context.AppContextHolder
import dependency.SportIdDependency
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import preferences.PreferencesHolder

@RunWith(RobolectricTestRunner::class)
class EventApplicationTest {

    @Test
    fun startsBothKoinContainersWithItsSettings() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is EventApplication)

        val settings = GlobalContext.get().get<EventTypeChecker>()
        assertEquals(1, settings.apiVersion())
        assertEquals("local-api-key", settings.apiKey())
        assertEquals(1L, settings.currentUserId())
        assertTrue(settings.isEnabled() && settings.isOverview() && settings.showsOrganizer())
        assertFalse(settings.isSingleEvent() || settings.hidesTeams())

        // The SportId dependency is looked up through an anonymous SportIdKoinComponent instead of
        // GlobalContext, so it comes from the second container.
        val config = object : SportIdKoinComponent {}.getKoin().get<SportIdDependency>()
        assertEquals(BASE_URL, config.baseUrl)
        assertEquals("local-api-key", config.apiKey)

        assertEquals("1:1234567890:android:0123456789abcdef", FirebaseApp.getInstance().options.applicationId)
        assertNotNull(BugsnagHolder.bugsnagClient)
        assertSame(app, AppContextHolder.context)
        val channels = app.getSystemService(NotificationManager::class.java).notificationChannels
        assertEquals(setOf("general", "live_tracking"), channels.map { it.id }.toSet())
        // The !! fails the test with a NullPointerException when start-up stored no UUID.
        val uuid = PreferencesHolder.getUuid()!!
        // The round trip matches only a canonical UUID string in lower case with hyphens; a
        // malformed value makes fromString throw.
        assertEquals(uuid, UUID.fromString(uuid).toString())
    }

    companion object {
        private const val BASE_URL = "http://127.0.0.1:18080/"
        private var before: String? = null

        @BeforeClass
        @JvmStatic
        fun pointAtThisMachine() {
            // setProperty returns the previous value, or null, which forgetIt uses to restore the
            // property.
            before = System.setProperty("api_base_url", BASE_URL)
        }

        @AfterClass
        @JvmStatic
        fun forgetIt() {
            // Without this, later test classes in the same JVM would still see the loopback
            // address.
            before?.let { System.setProperty("api_base_url", it) } ?: System.clearProperty("api_base_url")
        }
    }
}
