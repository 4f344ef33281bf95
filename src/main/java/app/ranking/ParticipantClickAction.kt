/*
 * Opens a tapped ranking row's participant destination via the fragment's nav controller, and
 * ignores items that are not participants.
 */
package app.ranking

import app.navigation.navigateSafely
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.feature.ranking.RankingListFragment

class ParticipantClickAction(private val fragment: RankingListFragment) : (Any) -> Unit {
    override fun invoke(item: Any) {
        if (item is Participant) fragment.navController.navigateSafely(item.destination)
    }
}
