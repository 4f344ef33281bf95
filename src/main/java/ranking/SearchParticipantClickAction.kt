/*
 * Opens a tapped search result's destination when the result is a participant; other items are
 * ignored.
 */
package ranking

import app.navigation.navigateSafely
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.feature.base.EventBaseFragment

class SearchParticipantClickAction(private val fragment: EventBaseFragment<*, *>) : (Any) -> Unit {
    override fun invoke(item: Any) {
        if (item is Participant) fragment.navController.navigateSafely(item.destination)
    }
}
