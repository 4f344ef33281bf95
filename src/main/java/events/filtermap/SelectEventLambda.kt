package events.filtermap

import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.feature.events_filter_map.EventsFilterMapFragment

/**
 * Pass the selected event to the event view model
 */
class SelectEventLambda(private val fragment: EventsFilterMapFragment) :
    (Event) -> Unit {
    override fun invoke(event: Event) {
        fragment.eventViewModel.selectEvent(fragment.requireContext(), event)
    }
}
