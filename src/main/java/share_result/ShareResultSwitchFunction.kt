package share_result

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import nu.veldezo.event_core.data.model.Participant

/** The switch maps of [ShareResultViewModel]: kind 0 gives the participant of an id, kind 1 the race of a participant. */
class ShareResultSwitchFunction<X, Y>(private val viewModel: ShareResultViewModel, private val kind: Int) : Function<X, LiveData<Y>> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(input: X): LiveData<Y> = when (kind) {
        0 -> viewModel.participantsRepository.observeParticipant(input as Long)
        else -> viewModel.raceRepository.observeRace((input as Participant).race_id)
    } as LiveData<Y>
}
