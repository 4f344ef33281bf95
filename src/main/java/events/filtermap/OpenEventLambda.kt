package events.filtermap

import navigation.ActionGlobalNavigationEventDetailSheet
import navigation.navigateSafely
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.feature.events_filter_map.EventsFilterMapFragment

/**
 * Open the event detail screen
 */
class OpenEventLambda(private val fragment: EventsFilterMapFragment) :
    (Event) -> Unit {
    override fun invoke(event: Event) {
        // Only the event id goes to the detail sheet.
        fragment.navController.navigateSafely(ActionGlobalNavigationEventDetailSheet(event.id))
    }
}
