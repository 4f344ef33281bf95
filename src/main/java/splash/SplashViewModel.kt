package splash

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.main.AnalyticsTracker
import app.repository.EventRepository
import config.EventTypeChecker

/** Where Splash goes next: [activity] is the class name of the screen it opens. */
enum class SplashTarget(val activity: String) {
    EVENT("nu.veldezo.event_core.feature.event_main.EventMainActivity"),
    OVERVIEW("nu.veldezo.event_core.feature.events_overview_main.MireRiaMainActivity"),
    EVENTS_LIST("nu.veldezo.event_core.feature.events_list.EventsListActivity"),
}

class SplashViewModel(
    val eventRepository: EventRepository,
    val eventTypeChecker: EventTypeChecker,
    val analytics: AnalyticsTracker,
) : ViewModel() {
    val openEvent = MutableLiveData<SplashTarget>()
    val showLoading = MutableLiveData<Boolean>()
    val showMaintenance = MutableLiveData<Boolean>()
}
