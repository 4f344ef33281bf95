/*
 * Decides whether a selfie may be taken. It loads the profile and sets either showSelfieAllowed or
 * showSelfieDenied on the view model, and observers of those flags react to the change.
 */
package share_result

import kotlinx.coroutines.CoroutineScope
import nu.veldezo.event_core.data.model.Profile

class OnSelfieClickedCoroutine(private val viewModel: ShareResultViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val profile: Profile? = viewModel.profileRepository.getProfile(false).data
        // If no profile comes back, neither flag is set, so the click has no visible effect.
        if (profile != null) {
            val participantId = profile.participant?.id
            if (participantId == null) {
                viewModel.showSelfieDenied.value = true
            } else {
                // Selfies are only allowed for the participant linked to the profile
                val participant = viewModel.participant.value
                // A missing current participant counts as a mismatch and is denied.
                if (participant != null && participantId == participant.id) {
                    viewModel.showSelfieAllowed.value = true
                } else {
                    viewModel.showSelfieDenied.value = true
                }
            }
        }
    }
}
