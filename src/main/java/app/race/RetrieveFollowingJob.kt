/*
 * Live-data builder block that loads the participants followed in one event and emits that list.
 * When the call yields no data or no participant list, nothing is emitted and observers keep their
 * last value.
 */
package app.race

import androidx.lifecycle.LiveDataScope
import ext.dataOrNull
import nu.veldezo.event_core.data.model.Participant

class RetrieveFollowingJob(
    private val viewModel: EventDetailViewModel,
    private val eventId: Long,
) : suspend (LiveDataScope<List<Participant>>) -> Unit {

    override suspend fun invoke(liveData: LiveDataScope<List<Participant>>) {
        val followingParticipants =
            viewModel.participantsRepository.retrieveFollowing(eventId).dataOrNull()
                ?.participants
        if (followingParticipants != null) {
            liveData.emit(followingParticipants)
        }
    }

}
