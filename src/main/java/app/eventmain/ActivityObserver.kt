package app.eventmain

import app.analytics.AnalyticsRequest
import androidx.lifecycle.Observer
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.feature.event_main.EventMainActivity

/** Keeps the analytics user property of the participant linked to the profile. */
class ActivityObserver(private val activity: EventMainActivity) : Observer<Participant?> {
    override fun onChanged(value: Participant?) {
        activity.viewModel.analytics.tracker.setUserProperty(AnalyticsRequest("linked_participant", (value != null).toString()))
    }
}
