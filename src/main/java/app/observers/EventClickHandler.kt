package app.observers

import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.feature.events_search.SearchEventsFragment
import util.functional.AbstractLambda
import v9.l_2

public class EventClickHandler(val fragment: SearchEventsFragment) : AbstractLambda<Unit>(1), l_2<Event, Unit> {
    /**
     * Passes fragment.m0() together with the event; the view model decides what follows.
     */
    override fun M(event: Event) {
        fragment.eventViewModel.onEventClick(fragment.m0(), event)
    }
}
