package share_result

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Race

/**
 * The switch maps of [ShareResultViewModel]: kind 0 gives the participant of an id, kind 1 the race of a participant
 * (none without one), fetched with its route.
 */
class ShareResultSwitchFunction<X, Y>(private val viewModel: ShareResultViewModel, private val kind: Int) : Function<X, LiveData<Y>> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(input: X): LiveData<Y> = when (kind) {
        0 -> viewModel.participantsRepository.observeParticipant(input as Long)
        else -> (input as Participant?)?.race_id?.let { raceId ->
            viewModel.viewModelScope.launch { RetrieveRaceCoroutine(viewModel, raceId)(this) }
            viewModel.raceRepository.observeRace(raceId)
        } ?: MutableLiveData<Race>()
    } as LiveData<Y>
}
