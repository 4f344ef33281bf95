/*
 * Opens the start-number info bottom sheet directly through the shell's nav controller and checks
 * its title against the string resource. The shell is launched and given four seconds of looper
 * time. The test then waits until the nav host's top child fragment is the sheet and its view is
 * shown, and reads the title from the binding's container. reset destroys every controller
 * collected in shells.
 */
package nu.veldezo.event_core.feature.start_number_info

import android.os.Looper
import android.widget.TextView
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import nu.veldezo.event_core.feature.event_main.EventMainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import start.idleUntil
import start.launchShell
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StartNumberInfoBottomSheetFragmentTest {
    private val shells = mutableListOf<ActivityController<EventMainActivity>>()

    @After
    fun reset() = shells.forEach { it.pause().stop().destroy() }

    @Test
    fun explainsWhereTheStartNumberIsFound() {
        val shell = launchShell().also { shells += it }.get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))

        shell.navController.navigate(R.id.startNumberInfoBottomSheetFragment)
        val host = shell.supportFragmentManager.findFragmentById(R.id.event_nav_host)!!.childFragmentManager
        // The safe cast and isShown check keep waiting while another fragment is on top or the
        // sheet's view is not yet attached and visible.
        idleUntil { (host.fragments.lastOrNull() as? StartNumberInfoBottomSheetFragment)?.view?.isShown == true }
        val sheet = host.fragments.last() as StartNumberInfoBottomSheetFragment
        assertEquals(shell.getString(R.string.layout_start_number_info_title), sheet.binding.container.findViewById<TextView>(R.id.title).text.toString())
    }
}
