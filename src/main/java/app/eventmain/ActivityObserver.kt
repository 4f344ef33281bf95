package app.eventmain

import androidx.fragment.app.m0_2
import androidx.lifecycle.Observer
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.feature.event_main.EventMainActivity

/** Keeps the analytics user property of the participant linked to the profile. */
class ActivityObserver(private val activity: EventMainActivity) : Observer<Participant?> {
    override fun onChanged(value: Participant?) {
        activity.viewModel.analytics.tracker.setUserProperty(m0_2("linked_participant", (value != null).toString()))
    }
}
