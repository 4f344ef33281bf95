/*
 * Helpers shared by the timeline tests and the shortcut test, all acting on an EventMainActivity
 * or its views. findText and tap locate views by exact text. closeOverlay and shown advance the
 * main looper, and destination reads the nav controller's current destination.
 */
package nu.veldezo.event_core.feature.timeline

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import nu.veldezo.event_core.feature.event_main.EventMainActivity
import org.robolectric.Shadows.shadowOf
import start.idleUntil
import java.time.Duration

/**
 * Depth-first search that returns the first TextView whose whole text equals text, or null if
 * there is none.
 */
fun findText(view: View, text: String): View? = when {
    view is TextView && view.text.toString() == text -> view
    view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
    else -> null
}

/**
 * Advances the main looper by four seconds, the time these tests give the overlay to go.
 */
fun closeOverlay() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))

/**
 * Throws if the nav controller has no current destination.
 */
fun EventMainActivity.destination() = navController.currentDestination!!.id

/** The fragment on top of the shell's navigation: the open sheet or screen. */
fun EventMainActivity.shown(): Fragment {
    shadowOf(Looper.getMainLooper()).idle()
    return supportFragmentManager.findFragmentById(R.id.event_nav_host)!!.childFragmentManager.fragments.last()
}

/** Taps the clickable row around the text, once [root] shows it. */
fun tap(root: () -> View, text: String) {
    idleUntil { findText(root(), text) != null }
    // Walks up from the found text through its parents and clicks the first with a click listener,
    // throwing if none has one. root is a function so the view is read fresh on each check.
    generateSequence(findText(root(), text)) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
}
