/*
 * Casts each clicked item to Event and passes it, with the fragment's context, to the view model's
 * selectEvent.
 */
package app.mireria

import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.feature.events_overview.MireRiaFragment

class EventClickHandler(private val fragment: MireRiaFragment) : (Any) -> Unit {
    override fun invoke(event: Any) {
        event as Event
        fragment.eventViewModel.selectEvent(fragment.requireContext(), event)
    }
}
