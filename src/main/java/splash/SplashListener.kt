/*
 * An Observer for the splash screen's LiveData, chosen by index. Index 0 takes a SplashTarget and
 * starts the next screen. Index 1 replaces the content with a progress spinner, and index 2
 * replaces it with the maintenance text. Any other index does nothing.
 */
package splash

import android.content.Intent
import android.view.Gravity
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.Observer
import app.event.EventHolder
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import nu.veldezo.event_core.feature.event_main.EventMainActivity
import nu.veldezo.event_core.feature.splash.SplashActivity

class SplashListener(private val activity: SplashActivity, private val index: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (index) {
            0 -> {
                val target = value as SplashTarget
                // Only the EVENT target with a selected event goes through
                // EventMainActivity.createIntent. With EVENT but no selected event, or with any
                // other target, the target's class is started with a plain intent.
                val next = EventHolder.selectedEvent?.takeIf { target == SplashTarget.EVENT }
                    ?.let { EventMainActivity.createIntent(activity, it) } ?: Intent(activity, target.activity)
                // The next screen gets the extras Splash was started with, and its data as the deep link
                activity.startActivity(next.putExtras(activity.intent).putExtra("extra_deep_link", activity.intent.data))
                // Finishing Splash means Back from the next screen does not return to it.
                activity.finish()
            }
            1 -> activity.setContentView(ProgressBar(activity))
            2 -> activity.setContentView(TextView(activity).apply {
                gravity = Gravity.CENTER
                setText(R.string.splash_maintenance)
            })
        }
    }
}
