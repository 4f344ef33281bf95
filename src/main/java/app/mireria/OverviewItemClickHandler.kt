package app.mireria

import app.navigation.EventDetailBottomSheetDirections
import app.navigation.EventsFilterMapDirections
import app.navigation.navigateSafely
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.EventFilterPreset
import nu.veldezo.event_core.feature.events_overview.MireRiaFragment

class OverviewItemClickHandler(private val fragment: MireRiaFragment) : (Any) -> Unit {
    /**
     * Only events and filter presets navigate; any other item is ignored.
     */
    override fun invoke(item: Any) {
        // Open filter when an event filter item is clicked and open event if event is clicked
        when (item) {
            // Open event detail bottom sheet
            is Event -> {
                fragment.navController
                    .navigateSafely(
                        EventDetailBottomSheetDirections(
                            item.id
                        )
                    )
            }

            // Open events filter map
            is EventFilterPreset -> {
                // The preset is passed as the first argument of the filter map action.
                fragment.navController
                    .navigateSafely(
                        EventsFilterMapDirections(
                            item,
                            -1
                        )
                    )
            }
        }
    }
}
