/*
 * Asks the repository to fetch one participant and discards the returned value, so callers get no
 * result from this call.
 */
package app.participantdetail

import ext.dataOrNull

class RetrieveParticipantContinuation
{
    /**
     * Retrieves the participant with [participantId]
     */
    suspend infix fun ParticipantDetailViewModel.retrieveParticipant(participantId: Long)
    {
        participantsRepository.fetchParticipant(participantId).dataOrNull()
    }
}
