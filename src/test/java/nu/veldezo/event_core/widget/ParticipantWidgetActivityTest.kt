/*
 * Tests the favourite-participant widget's configuration activity and the widget it sets up. The
 * test makes one participant the only one followed and marks it finished, then stores event 12 as
 * selected. It creates a widget through the shadow AppWidgetManager and launches the configuration
 * activity with that widget id. Picking the single listed participant must store its id under a
 * key holding the widget id, set RESULT_OK and finish. The widget must then show the name, finish
 * duration and progress image, and a click on it opens the splash activity with the participant
 * id. reset puts back the participant's values from a copy.
 */
package nu.veldezo.event_core.widget

import java.time.Duration
import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import nu.veldezo.event_core.feature.splash.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import preferences.PreferencesHolder
import start.StandIn
import start.idleUntil

@RunWith(RobolectricTestRunner::class)
class ParticipantWidgetActivityTest {
    private val server = StandIn.server
    @Suppress("UNCHECKED_CAST")
    private val anna = (server.data["participants"] as List<MutableMap<String, Any?>>)[0]
    /**
     * A copy taken when the test instance is built; reset writes each of its entries back into the
     * shared map.
     */
    private val original = LinkedHashMap(anna)
    private var controller: ActivityController<ParticipantWidgetActivity>? = null

    @After
    fun reset() {
        controller?.pause()?.stop()?.destroy()
        anna.putAll(original)
    }

    @Test
    fun theConfigurationStoresTheChosenFollowedParticipantAndTheWidgetShowsItsProgressAndOpensIt() {
        (server.data["participants"] as List<MutableMap<String, Any?>>).forEach { it["is_following"] = false }
        anna += mapOf("is_following" to true, "state" to "FINISHED", "finish_time" to "2030-06-07T21:52:10+02:00")
        val app = RuntimeEnvironment.getApplication()
        // The selected event id is kept in the same default preferences the splash tests read.
        PreferencesHolder.defaultPreferences.edit().putLong("selected_event_id", 12L).commit()
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        val widgetId = widgets.createWidget(FavoriteParticipantWidget::class.java, R.layout.favorite_participant_widget)

        controller = Robolectric.buildActivity(ParticipantWidgetActivity::class.java,
            Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)).setup()
        val configuration = controller!!.get()
        val list = configuration.findViewById<ListView>(R.id.list)
        // Each check advances 100 ms of looper time so the list adapter can fill.
        idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); (list.adapter?.count ?: 0) > 0 }
        assertEquals(listOf("Anna van Dijk"), (0 until list.adapter.count).map { list.adapter.getItem(it) })
        shadowOf(list).performItemClick(0)
        shadowOf(Looper.getMainLooper()).idle()

        val stored = app.getSharedPreferences("nu.veldezo.event_core.widget.FavoriteParticipantWidget", Context.MODE_PRIVATE)
        // The key ends in the widget id, so each widget keeps its own choice; 7 is the id of the
        // participant picked.
        assertEquals(7L, stored.getLong("appwidget_participant_id_$widgetId", -1))
        assertEquals(Activity.RESULT_OK, shadowOf(configuration).resultCode)
        assertTrue(configuration.isFinishing)

        val widget = widgets.getViewFor(widgetId)
        assertEquals("Anna van Dijk", widget.findViewById<TextView>(R.id.widgetParticipantName).text.toString())
        assertEquals("00:52:10", widget.findViewById<TextView>(R.id.widgetDuration).text.toString())
        assertNotNull(widget.findViewById<ImageView>(R.id.widgetProgress).drawable)
        // Clicking the widget root must start the splash, with the participant id as a query
        // parameter on the data URI.
        widget.findViewById<android.view.View>(R.id.widgetRoot).performClick()
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, opened.component!!.className)
        assertEquals("7", opened.data!!.getQueryParameter("participant_id"))
    }
}
