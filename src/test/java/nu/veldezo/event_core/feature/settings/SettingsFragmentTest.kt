package nu.veldezo.event_core.feature.settings

import android.os.Looper
import android.view.View
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import nu.veldezo.event_core.feature.event_main.EventMainActivity
import nu.veldezo.sportid.data.model.AuthToken
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import preferences.PreferencesHolder
import start.StandIn
import start.idleUntil
import start.launchShell
import start.texts
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SettingsFragmentTest {
    private val shells = mutableListOf<ActivityController<EventMainActivity>>()

    @After
    fun reset() = shells.forEach { it.pause().stop().destroy() }

    @Test
    fun logOutAsksFirstAndThenSignsOut() {
        StandIn.server
        PreferencesHolder.defaultPreferences.edit()
            .putString("token", PreferencesHolder.moshi.adapter(AuthToken::class.java).toJson(AuthToken("token-501", null))).commit()
        val shell = launchShell().also { shells += it }.get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        shell.findViewById<View>(R.id.settingsButton).performClick()
        idleUntil { "Log out" in texts(shell) }

        val list = shell.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)
        (0 until list.childCount).map { list.getChildAt(it).findViewById<android.widget.Button>(R.id.button) }
            .first { it?.text == "Log out" }.performClick()
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.positiveButton).performClick()
        idleUntil { "Log in" in texts(shell) }
        assertNull(PreferencesHolder.defaultPreferences.getString("token", null))
    }
}
