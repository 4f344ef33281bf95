/*
 * Exposes the repository's participant stream and, at creation, builds a mediator that mirrors it,
 * passed through a 300 ms debounce within the view model's scope.
 */
package widget.participant

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.repository.ParticipantsRepository
import ext.debounce
import nu.veldezo.event_core.data.model.Participant

class ParticipantWidgetViewModel(
    val participantsRepository: ParticipantsRepository,
) : BaseViewModel() {

    val participants: LiveData<List<Participant>> = participantsRepository.observeParticipants()

    init {
        MediatorLiveData<List<Participant>>().apply {
            addSource(participants) { value = it }
        }.debounce(viewModelScope, 300L)
    }
}
