/*
 * Declares SplashTarget and the view model whose repositories and checker SplashLoader uses.
 * SplashLoader writes the three LiveData fields here, and SplashListener observes them.
 */
package splash

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.main.AnalyticsTracker
import app.repository.EventRepository
import config.EventTypeChecker
import nu.veldezo.event_core.feature.event_main.EventMainActivity
import nu.veldezo.event_core.feature.events_list.EventsListActivity
import nu.veldezo.event_core.feature.events_overview_main.MireRiaMainActivity

/** Where Splash goes next: [activity] is the screen it opens. */
enum class SplashTarget(val activity: Class<out Activity>) {
    EVENT(EventMainActivity::class.java),
    OVERVIEW(MireRiaMainActivity::class.java),
    EVENTS_LIST(EventsListActivity::class.java),
}

class SplashViewModel(
    val eventRepository: EventRepository,
    val eventTypeChecker: EventTypeChecker,
    val analytics: AnalyticsTracker,
) : ViewModel() {
    /**
     * Set once, at the end of a load that passed the API check; never set when maintenance is
     * shown.
     */
    val openEvent = MutableLiveData<SplashTarget>()
    val showLoading = MutableLiveData<Boolean>()
    /**
     * Set true only when countEvents gives no data.
     */
    val showMaintenance = MutableLiveData<Boolean>()
}
