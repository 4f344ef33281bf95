/*
 * Exposes a participant's race result that follows participantId. Each new id switches raceResult
 * to that participant's repository stream, and shareTrigger carries share clicks.
 */
package finish

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import app.main.AnalyticsTracker
import app.repository.ParticipantsRepository
import base.DismissHandler
import nu.veldezo.event_core.data.model.Participant

/** The race finish dialog's view model: a click on share sets [shareTrigger]. */
class FinishDetails(
    @JvmField val participantsRepository: ParticipantsRepository,
    val analytics: AnalyticsTracker
) : DismissHandler() {
    @JvmField
    val shareTrigger = MutableLiveData<Boolean>()

    val participantId = MutableLiveData<Long>()

    /**
     * raceResult emits nothing until participantId receives its first value.
     */
    val raceResult: LiveData<Participant?> = Transformations.switchMap(participantId) { id ->
        participantsRepository.observeParticipant(id)
    }
}
