package app.observers

import app.navigation.EventDetailBottomSheetDirections
import app.navigation.navigateSafely
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.feature.events_search.SearchEventsFragment
import util.KeyboardUtils
import util.functional.AbstractLambda

/**
 * Hides the keyboard and opens the details of the selected event
 */
public class EventSelectedHandler(val fragment: SearchEventsFragment) : AbstractLambda<Unit>(1), (Event) -> Unit {
    /**
     * The keyboard is hidden with the search bar's window token before navigating. The binding
     * must be present, so this throws after the view is destroyed.
     */
    override fun invoke(event: Event) {
        // Hide keyboard
        KeyboardUtils.hideKeyboard(fragment, fragment.binding!!.searchBar.windowToken)

        // Show event details
        fragment.navController.navigateSafely(EventDetailBottomSheetDirections(event.id))
    }
}
