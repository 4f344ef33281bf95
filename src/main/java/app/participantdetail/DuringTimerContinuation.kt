/*
 * Republishes the given participant's formatted elapsed time once a second; the loop has no exit,
 * so it stops only when its coroutine is cancelled.
 */
package app.participantdetail

import kotlinx.coroutines.delay
import nu.veldezo.event_core.data.model.Participant

class DuringTimerContinuation
{
    suspend infix fun ParticipantDetailViewModel.startDuringTimer(participant: Participant)
    {
        while (true)
        {
            currentParticipant.value = participant.formattedElapsed
            delay(1000)
        }
    }
}
