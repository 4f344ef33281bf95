/*
 * Shows participant search results as a paged list that can scroll back to the top. onViewCreated
 * builds the adapter and attaches it together with a ScrollToTopListener. It then routes three of
 * its own view model streams and two event streams to SearchParticipantsObserver instances
 * numbered 0 to 4. onDestroyView takes all of this apart again.
 */
package nu.veldezo.event_core.feature.participants

import android.os.Bundle
import android.view.View
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import app.databinding.FragmentSearchParticipantsBinding
import ext.observeBoolean
import ext.observeEvent
import nu.veldezo.event_core.feature.base.EventBaseFragment
import app.observers.ScrollToTopListener
import app.participants.LoadNextSearchPageAction
import participants.ParticipantsAdapter
import app.participants.SearchParticipantsObserver as SearchParticipantFragmentObserver
import app.participants.SearchParticipantSelectedAction
import app.participants.SearchParticipantsViewModel

class SearchParticipantsFragment :
    EventBaseFragment<SearchParticipantsViewModel, FragmentSearchParticipantsBinding>(
        R.layout.fragment_search_participants,
        SearchParticipantsViewModel::class
    ) {

    var participantsAdapter: ParticipantsAdapter? = null

    /**
     * Clears the listener and the adapter while the binding is still in use, then drops the field,
     * since the fragment can outlive its view.
     */
    override fun onDestroyView() {
        binding.participantsRecyclerView.run {
            setOnScrollChangeListener(null)
            adapter = null
        }

        participantsAdapter = null

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Unlike the find screen, this passes neither showSettingsUi nor openSettingsAction, so
        // the adapter's defaults apply.
        participantsAdapter = ParticipantsAdapter(
            participantSelectedAction = SearchParticipantSelectedAction(this@SearchParticipantsFragment),
            loadNextPageAction = LoadNextSearchPageAction(this@SearchParticipantsFragment)
        )

        with(binding) {
            participantsRecyclerView.setOnScrollChangeListener(ScrollToTopListener(this@SearchParticipantsFragment))
            participantsRecyclerView.adapter = participantsAdapter
        }

        viewModel.apply {
            errors.observe(viewLifecycleOwner, SearchParticipantFragmentObserver(this@SearchParticipantsFragment, 0))
            loading.observeBoolean(viewLifecycleOwner, SearchParticipantFragmentObserver(this@SearchParticipantsFragment, 1))
            participants.observe(viewLifecycleOwner, SearchParticipantFragmentObserver(this@SearchParticipantsFragment, 2))
        }

        // The shared event view model supplies the participant and race-change streams. Their
        // numbering continues from the local streams, so each observer number is distinct.
        eventViewModel.apply {
            participant.observeEvent(viewLifecycleOwner, SearchParticipantFragmentObserver(this@SearchParticipantsFragment, 3))
            raceChanged.observe(viewLifecycleOwner, SearchParticipantFragmentObserver(this@SearchParticipantsFragment, 4))
        }
    }

    companion object {
        const val INITIAL_PAGE = 0
    }
}
