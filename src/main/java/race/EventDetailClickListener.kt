/*
 * Handles a click on the event detail sheet by navigating to the events filter map for the sheet's
 * event.
 */
package race

import android.view.View
import app.navigation.navigateSafely
import app.race.ActionEventDetailBottomSheetFragmentToEventsFilterMapFragment
import nu.veldezo.event_core.feature.event_detail.EventDetailBottomSheetFragment

/** The event's info row shows the event on the events map. */
class EventDetailClickListener(private val fragment: EventDetailBottomSheetFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        // The first argument is null, and a missing event id falls back to -1.
        fragment.navController.navigateSafely(
            ActionEventDetailBottomSheetFragmentToEventsFilterMapFragment(null, fragment.viewModel.eventId.value ?: -1L)
        )
    }
}
