package nu.veldezo.event_core.feature.selfie_action

import android.os.Looper
import android.view.View
import android.widget.TextView
import app.timeline.SelfieActionDirections
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import nu.veldezo.event_core.feature.event_main.EventMainActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import start.StandIn
import start.idleUntil
import start.launchShell
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SelfieActionBottomSheetFragmentTest {
    private val server = StandIn.server
    private val shells = mutableListOf<ActivityController<EventMainActivity>>()

    @After
    fun reset() = shells.forEach { it.pause().stop().destroy() }

    @Test
    fun removeAsksFirstThenRemovesTheSelfie() {
        val shell = launchShell().also { shells += it }.get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        idleUntil { shell.navController.currentDestination?.id == R.id.timeline }
        shell.navController.navigate(SelfieActionDirections("${server.url}images/selfie.png", 5L))
        val host = shell.supportFragmentManager.findFragmentById(R.id.event_nav_host)!!.childFragmentManager
        idleUntil { (host.fragments.lastOrNull() as? SelfieActionBottomSheetFragment)?.binding?.recyclerView?.childCount == 3 }
        val list = (host.fragments.last() as SelfieActionBottomSheetFragment).binding.recyclerView
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.title).text == shell.getString(R.string.selfie_action_remove) }.performClick()

        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(server.requests.none { it.startsWith("DELETE ") })
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.positiveButton).performClick()
        idleUntil { server.requests.any { it.startsWith("DELETE ") && it.endsWith("/events/12/selfies/5") } }
    }
}
