package app.observers

import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.feature.events_search.SearchEventsFragment
import util.functional.AbstractLambda

public class EventClickHandler(val fragment: SearchEventsFragment) : AbstractLambda<Unit>(1), (Event) -> Unit {
    /**
     * Passes the fragment's context together with the event; the view model decides what follows.
     */
    override fun invoke(event: Event) {
        fragment.eventViewModel.onEventClick(fragment.requireContext(), event)
    }
}
