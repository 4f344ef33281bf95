/*
 * Follows or unfollows one participant based on the is_following flag it was built with, then
 * stores the participant the repository returns in the view model; a result without data leaves
 * mutableParticipant unchanged.
 */
package app.main

import ext.dataOrNull
import nu.veldezo.event_core.data.model.Participant

class ToggleFollowParticipantJob(
    private val viewModel: MainViewModel,
    private val participant: Participant
) {
    suspend fun invokeSuspend() {
        val resultLiveData = if (participant.is_following) {
            viewModel.participantsRepository.unfollowParticipant(participant.id)
        } else {
            viewModel.participantsRepository.followParticipant(participant.id, null)
        }

        val participantNullable = resultLiveData.dataOrNull()
        if (participantNullable != null) {
            viewModel.mutableParticipant.value = participantNullable
        }
    }
}
