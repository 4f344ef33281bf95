package app.participantdetail

class OnThisIsMeClickedContinuation
{
    /**
     * Handles a click on 'this is me': sets [ParticipantDetailViewModel.isBusy] when no profile is stored,
     * otherwise [ParticipantDetailViewModel.isWaiting]
     */
    suspend fun ParticipantDetailViewModel.onThisIsMeClicked()
    {
        // Each click sets exactly one of the two flags, and neither flag is cleared here.
        if (profileRepository.profileSource.getProfile() == null)
            isBusyState.value = true
        else
            isWaitingState.value = true
    }
}
