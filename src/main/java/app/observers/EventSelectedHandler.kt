package app.observers

import app.navigation.EventDetailBottomSheetDirections
import app.navigation.navigateSafely
import keyboard.KeyboardHelper
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.feature.events_search.SearchEventsFragment
import util.functional.AbstractLambda
import v9.l_2

/**
 * Hides the keyboard and opens the details of the selected event
 */
public class EventSelectedHandler(val fragment: SearchEventsFragment) : AbstractLambda<Unit>(1), l_2<Event, Unit> {
    /**
     * The keyboard is hidden with the search bar's window token before navigating. The binding
     * must be present, so this throws after the view is destroyed.
     */
    override fun M(event: Event) {
        // Hide keyboard
        KeyboardHelper.hideKeyboard(fragment, fragment.binding!!.searchBar.windowToken)

        // Show event details
        fragment.navController.navigateSafely(EventDetailBottomSheetDirections(event.id))
    }
}
