package nu.veldezo.event_core.feature.settings

import android.os.Looper
import android.view.View
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import nu.veldezo.event_core.feature.event_main.EventMainActivity
import nu.veldezo.sportid.data.model.AuthToken
import org.junit.After
import android.widget.CompoundButton
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import preferences.PreferencesHolder
import start.StandIn
import start.idleUntil
import start.launchShell
import start.signIn
import start.texts
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1400dp")
class SettingsFragmentTest {
    private val shells = mutableListOf<ActivityController<EventMainActivity>>()
    /**
     * JUnit builds a new instance for each test, so this snapshot is the profile as that test
     * found it; toMap copies only the top level.
     */
    private val profile = (StandIn.server.data["profile"] as Map<String, Any?>).toMap()

    @After
    fun reset() {
        shells.forEach { it.pause().stop().destroy() }
        StandIn.server.data["profile"] = profile.toMutableMap()
    }

    private fun openSettings(): EventMainActivity {
        val shell = launchShell().also { shells += it }.get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        shell.findViewById<View>(R.id.settingsButton).performClick()
        idleUntil { "Units" in texts(shell) }
        return shell
    }

    /**
     * Depth-first search that returns the first TextView whose text equals text exactly, or null
     * if there is none.
     */
    private fun find(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    private fun tap(shell: EventMainActivity, text: String) {
        var view = find(shell.window.decorView, text)!!
        // Climbs parents until one has a click listener; if none does, the cast fails at the root
        // and the test fails.
        while (!view.hasOnClickListeners()) view = view.parent as View
        view.performClick()
    }

    @Test
    fun signedOutSettingsListRegisterLogInUnitsLinksAndAbout() {
        val shell = openSettings()
        // Takes the ten texts starting at Create account, so anything shown above it is ignored
        // while the order of the ten is checked exactly.
        assertEquals(listOf("Create account", "Log in", "Preferences", "Units", "Privacy", "Privacy policy", "About this app", "Feedback",
            "Terms of use", "About this version"), texts(shell).dropWhile { it != "Create account" }.take(10))
        tap(shell, "About this version")
        idleUntil { shell.navController.currentDestination?.id == R.id.aboutBottomSheetFragment }
    }

    @Test
    fun theTogglesAndThePrivateAccountReachTheServer() {
        signIn()
        val shell = openSettings()
        idleUntil { "Private account" in texts(shell) }
        val list = shell.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)
        // Rows with neither a button nor a toggle count as section headers. Only laid-out children
        // are seen, and the tall screen size in Config gives the list room for more rows.
        val headers = (0 until list.childCount).map { list.getChildAt(it) }
            .filter { it.findViewById<View>(R.id.button) == null && it.findViewById<View>(R.id.toggle) == null }
        assertEquals(listOf("Preferences", "Notifications", "Privacy", "About this app"), headers.map { it.findViewById<TextView>(R.id.title).text.toString() })
        // A lambda, so each poll reads whatever profile map the server holds at that moment.
        val stored = { StandIn.server.data["profile"] as Map<*, *> }
        // Each toggle title maps to the key that must become true under event_settings on the
        // server. The toggle is found under the same parent as its title.
        for ((title, key) in listOf("Newsletter" to "newsletter", "General updates" to "general_updates", "Live-tracking updates" to "live_tracking_updates")) {
            (find(shell.window.decorView, title)!!.parent as View).findViewById<CompoundButton>(R.id.toggle).performClick()
            idleUntil { (stored()["event_settings"] as Map<*, *>)[key] == true }
        }
        (find(shell.window.decorView, "Private account")!!.parent as View).findViewById<CompoundButton>(R.id.toggle).performClick()
        idleUntil { stored()["private_account"] == true }
    }

    @Test
    fun unitsSwitchToMilesAndTheDistancesFollow() {
        val shell = openSettings()
        tap(shell, "Units")
        idleUntil { "mi" in texts(shell) }
        tap(shell, "mi")
        // The chosen unit shows its selectedIcon, and the km row's icon must then be hidden.
        idleUntil { (find(shell.window.decorView, "mi")!!.parent as View).findViewById<View>(R.id.selectedIcon).isShown }
        assertTrue(!(find(shell.window.decorView, "km")!!.parent as View).findViewById<View>(R.id.selectedIcon).isShown)
        shell.navController.navigate(R.id.programBottomSheetFragment)
        // The program sheet must now show a distance as 6.2 mi. It is searched in the latest
        // dialog's window because the bottom sheet is not in the activity's view tree.
        idleUntil { ShadowDialog.getLatestDialog()?.let { find(it.window!!.decorView, "6.2 mi") } != null }
    }

    @Test
    fun logOutAsksFirstAndThenSignsOut() {
        signIn()
        val shell = openSettings()
        idleUntil { "Log out" in texts(shell) }

        val list = shell.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)
        (0 until list.childCount).map { list.getChildAt(it).findViewById<android.widget.Button>(R.id.button) }
            .first { it?.text == "Log out" }.performClick()
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.positiveButton).performClick()
        idleUntil { "Log in" in texts(shell) }
        // Logging out must also clear the token from the default preferences.
        assertNull(PreferencesHolder.defaultPreferences.getString("token", null))
    }
}
