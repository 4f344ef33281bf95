package app.eventmain

import androidx.activity.OnBackPressedCallback
import nu.veldezo.event_core.feature.event_main.EventMainActivity

/** Back goes up the event's navigation, and leaves the event from its first screen. */
class BackPressedCallback(private val activity: EventMainActivity) : (OnBackPressedCallback) -> Unit {
    override fun invoke(callback: OnBackPressedCallback) {
        if (!activity.navController.popBackStack()) {
            activity.finish()
        }
    }
}
