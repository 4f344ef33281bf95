/*
 * Navigates to a tapped participant's own destination; the when ignores items of any other type.
 */
package app.participants

import app.navigation.navigateSafely
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.feature.participants.FindParticipantsFragment

class ParticipantSelectedAction(
    private val fragment: FindParticipantsFragment
) : (Any) -> Unit {
    override fun invoke(item: Any) {
        when (item) {
            is Participant -> fragment.navController.navigateSafely(item.destination)
        }
    }
}
