/*
 * Handles a tapped search result: a Participant opens its destination through the fragment's nav
 * controller, and any other item is ignored.
 */
package app.participants

import app.navigation.navigateSafely
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.feature.participants.SearchParticipantsFragment

class SearchParticipantSelectedAction(
    private val fragment: SearchParticipantsFragment
) : (Any) -> Unit {
    override fun invoke(item: Any) {
        if (item is Participant) fragment.navController.navigateSafely(item.destination)
    }
}
