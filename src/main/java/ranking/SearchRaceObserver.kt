package ranking

import androidx.lifecycle.Observer
import app.databinding.FragmentSearchRankingsBinding
import app.ranking.ParticipantAdapter
import app.ranking.SearchRankingViewModel
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.feature.base.EventBaseFragment

/** Shows start numbers or positions in the results by the state of the searched race */
class SearchRaceObserver(
    private val fragment: EventBaseFragment<SearchRankingViewModel, FragmentSearchRankingsBinding>
) : Observer<Race> {
    override fun onChanged(race: Race?) {
        race ?: return
        (fragment.binding.recyclerView.adapter as? ParticipantAdapter)?.apply {
            selectedState = race.state
            notifyItemRangeChanged(0, items.size)
        }
    }
}
