/*
 * Starts the pre-race countdown for the observed participant. It cancels earlier jobs and timers,
 * stores a new before-timer job, launches one stats refresh and re-subscribes the fragment to the
 * countdown.
 */
package app.participantdetail

import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.feature.participant_detail.ParticipantDetailBeforeFragment
import app.observers.FragmentObserver

class ParticipantDetailBeforeObserver<T>(private val fragment: ParticipantDetailBeforeFragment) :
    Observer<T> {

    override fun onChanged(t: T?) {
        val participant = t as Participant? ?: return

        fragment.viewModel.participantJob?.cancel()

        with(fragment.viewModel) {
            cancelTimers()
            beforeTimerJob = viewModelScope.launch { with(BeforeTimerContinuation()) { participant startBeforeTimer fragment.viewModel } }
            viewModelScope.launch { with(SingleRefreshStatsContinuation()) { singleRefreshStats() } }
        }

        // Removing earlier observers first means repeated updates leave only one countdown
        // observer on the view lifecycle.
        fragment.viewModel.countdown.removeObservers(fragment.viewLifecycleOwner)
        fragment.viewModel.countdown.observe(fragment.viewLifecycleOwner, FragmentObserver(fragment))
    }
}
