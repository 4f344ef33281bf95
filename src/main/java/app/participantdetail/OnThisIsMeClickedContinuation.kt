package app.participantdetail

import kotlinx.coroutines.CoroutineScope

class OnThisIsMeClickedContinuation(private val viewModel: ParticipantDetailViewModel) : suspend (CoroutineScope) -> Unit
{
    /**
     * Handles a click on 'this is me': sets [ParticipantDetailViewModel.isBusy] when no profile is stored,
     * otherwise [ParticipantDetailViewModel.isWaiting]
     */
    override suspend fun invoke(scope: CoroutineScope) = with(viewModel)
    {
        // Each click sets exactly one of the two flags, and neither flag is cleared here.
        if (profileRepository.getProfile(false).data == null)
            isBusyState.value = true
        else
            isWaitingState.value = true
    }
}
