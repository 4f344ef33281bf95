/*
 * Opens the detail sheet of a tapped event by navigating with its id through the fragment's nav
 * controller.
 */
package events.filtermap

import app.navigation.EventDetailBottomSheetDirections
import app.navigation.navigateSafely
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.feature.events_filter_map.EventsFilterMapFragment

/**
 * Open the event detail screen
 */
class OpenEventLambda(private val fragment: EventsFilterMapFragment) :
    (Event) -> Unit {
    override fun invoke(event: Event) {
        fragment.navController.navigateSafely(EventDetailBottomSheetDirections(event.id))
    }
}
