package splash

import android.content.Intent
import android.view.Gravity
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.Observer
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import nu.veldezo.event_core.feature.splash.SplashActivity

class SplashListener(private val activity: SplashActivity, private val index: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (index) {
            0 -> {
                // The next screen gets the extras Splash was started with, and its data as the deep link
                activity.startActivity(
                    Intent().setClassName(activity, (value as SplashTarget).activity)
                        .putExtras(activity.intent)
                        .putExtra("extra_deep_link", activity.intent.data)
                )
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
