/*
 * Filter screen for one ranking. The view model loads that ranking's filters by the rankingId
 * argument, and the adapter follows the filters LiveData. Reset replaces the filters with an empty
 * map, and the apply button calls the view model's apply with a block that navigates up.
 */
package nu.veldezo.event_core.feature.ranking.filter

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FragmentRankingFilterBinding
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import nu.veldezo.event_core.feature.base.EventBaseFragment
import ranking.RankingFilterAdapter
import ranking.RankingFilterViewModel

/** Chooses the filter values of the ranking `rankingId`; apply stores them and goes back. */
class RankingFilterFragment :
    EventBaseFragment<RankingFilterViewModel, FragmentRankingFilterBinding>(
        R.layout.fragment_ranking_filter,
        RankingFilterViewModel::class
    ) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // requireArguments throws when the fragment was opened without arguments, and a missing
        // rankingId key reads as 0.
        viewModel.load(requireArguments().getLong("rankingId"))
        val adapter = RankingFilterAdapter(viewModel)
        view.findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        viewModel.filters.observe(viewLifecycleOwner) { adapter.filters = it }
        // An empty map clears every chosen value; the observer above then hands the adapter the
        // empty filters.
        view.findViewById<View>(R.id.reset).setOnClickListener { viewModel.filters.value = emptyMap() }
        view.findViewById<View>(R.id.applyButton).setOnClickListener {
            viewModel.apply { navController.navigateUp() }
        }
    }
}
