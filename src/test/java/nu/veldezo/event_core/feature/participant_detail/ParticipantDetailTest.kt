package nu.veldezo.event_core.feature.participant_detail

import android.os.Looper
import android.view.View
import android.view.ViewGroup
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
import org.robolectric.annotation.Config
import start.StandIn
import start.idleUntil
import start.launchShell
import start.texts
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1280dp")
class ParticipantDetailTest {
    private val server = StandIn.server
    private val shells = mutableListOf<ActivityController<EventMainActivity>>()

    @After
    fun reset() = shells.forEach { it.pause().stop().destroy() }

    private fun settle(done: () -> Boolean) = idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); done() }

    private fun findText(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
        else -> null
    }

    private fun openDetail(name: String): ParticipantDetailBottomSheetFragment {
        val shell = launchShell().also { shells += it }.get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        shell.findViewById<View>(R.id.findParticipantsButton).performClick()
        settle { name in texts(shell) }
        generateSequence(findText(shell.window.decorView, name)) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        settle { shell.navController.currentDestination!!.id == R.id.participantDetailBottomSheetFragment }
        val host = shell.supportFragmentManager.findFragmentById(R.id.event_nav_host)!!
        return host.childFragmentManager.fragments.filterIsInstance<ParticipantDetailBottomSheetFragment>().single()
    }

    @Test
    fun tappingAPublicParticipantOpensTheDetailWhereFollowAndUnfollowReachTheServer() {
        val detail = openDetail("Peter Jansen")
        settle { detail.binding.nameView.text.toString() == "Peter Jansen" }

        detail.binding.followButton.performClick()
        settle { "POST /v1/events/12/participants/8/follow" in server.requests && detail.binding.followButton.text == "Unfollow" }
        detail.binding.followButton.performClick()
        settle { "DELETE /v1/events/12/participants/8/follow" in server.requests && detail.binding.followButton.text == "Follow" }
        assertEquals(R.id.participantDetailBottomSheetFragment, detail.navController.currentDestination!!.id)
    }
}
