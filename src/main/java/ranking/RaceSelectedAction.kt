/*
 * Lets the ranking screen select a tapped ranking by passing its id to the view model's
 * selectRanking.
 */
package ranking

import app.ranking.RankingViewModel
import nu.veldezo.event_core.data.model.Ranking
import nu.veldezo.event_core.feature.base.EventBaseFragment

class RaceSelectedAction(private val fragment: EventBaseFragment<RankingViewModel, *>) : (Ranking) -> Unit {
    override fun invoke(ranking: Ranking) {
        fragment.viewModel.selectRanking(ranking.id)
    }
}
