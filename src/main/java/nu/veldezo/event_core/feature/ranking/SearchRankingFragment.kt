/*
 * Shows participant search results for a race and ranking passed as navigation arguments. onCreate
 * copies those ids into the view model before any view exists. onViewCreated builds a
 * ParticipantAdapter for clicks and paging and routes the search streams to numbered
 * SearchRankingObserver instances. onDestroyView detaches the adapter.
 */
package nu.veldezo.event_core.feature.ranking

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import app.databinding.FragmentSearchRankingsBinding
import ext.observeBoolean
import ext.observeEvent
import nu.veldezo.event_core.feature.base.EventBaseFragment
import app.observers.ScrollToTopListener
import app.ranking.ParticipantAdapter
import ranking.SearchLoadNextAction
import ranking.SearchLoadPreviousAction
import ranking.SearchParticipantClickAction
import ranking.SearchRaceObserver
import app.ranking.SearchRankingFragmentArgs
import app.ranking.SearchRankingObserver
import app.ranking.SearchRankingViewModel

class SearchRankingFragment : EventBaseFragment<SearchRankingViewModel, FragmentSearchRankingsBinding>(
    R.layout.fragment_search_rankings,
    SearchRankingViewModel::class
) {
    /**
     * The property is delegated, so the arguments are read the first time onCreate uses it.
     */
    private val navArgs by navArgs<SearchRankingFragmentArgs>()

    @JvmField
    var searchAdapter: ParticipantAdapter? = null


    /**
     * The ids are set in onCreate, so they are in the view model before onViewCreated subscribes,
     * and they are set once per fragment instance rather than once per view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.apply {
            // raceId is set through its value holder, while rankingId is a plain property.
            raceId.value = navArgs.raceId
            rankingId = navArgs.rankingId
        }
    }

    override fun onDestroyView() {
        binding.recyclerView.adapter = null
        searchAdapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The adapter is built with false and a null settings action. Unlike the other actions,
        // SearchLoadPreviousAction is passed as a single object not bound to this fragment.
        searchAdapter = ParticipantAdapter(
            false,
            SearchParticipantClickAction(this),
            SearchLoadPreviousAction,
            SearchLoadNextAction(this),
            null
        )

        // The scroll listener and the adapter are attached here and released in onDestroyView.
        binding.recyclerView.setOnScrollChangeListener(ScrollToTopListener(this))
        binding.recyclerView.adapter = searchAdapter

        viewModel.searchEvents.observe(
            viewLifecycleOwner,
            SearchRankingObserver(this, 0)
        )
        viewModel.isLoading.observeBoolean(
            viewLifecycleOwner,
            SearchRankingObserver(this, 1)
        )

        // The race gets its own SearchRaceObserver, while the other search streams share numbered
        // SearchRankingObserver instances.
        viewModel.race.observe(viewLifecycleOwner, SearchRaceObserver(this))
        viewModel.results.observe(
            viewLifecycleOwner,
            SearchRankingObserver(this, 2)
        )

        // Changed participants and the profile are read from the shared eventViewModel, the same
        // source RankingListFragment uses.
        eventViewModel.participant.observeEvent(viewLifecycleOwner, SearchRankingObserver(this, 3))
        eventViewModel.profile.observe(viewLifecycleOwner, SearchRankingObserver(this, 4))
    }
}
