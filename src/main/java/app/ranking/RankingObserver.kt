package app.ranking

import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import nu.veldezo.event_core.data.model.Ranking
import nu.veldezo.event_core.feature.ranking.RankingListFragment

/**
 * Updates the filter button and the selected ranking when the selected ranking changes
 */
class RankingObserver(private val fragment: RankingListFragment) : Observer<Ranking> {

    override fun onChanged(ranking: Ranking?) {
        // A null ranking leaves the filter button and the selection unchanged.
        ranking ?: return

        // Show the ranking filter button if the ranking has one
        fragment.binding.filterButton.isVisible = ranking.filterable

        // Update the selected ranking in the list
        val index = fragment.raceAdapter?.items?.indexOfFirst { it.id == ranking.id } ?: -1
        // Read the old index before overwriting it so both the old and new rows redraw.
        val oldIndex = fragment.raceAdapter?.selectedIndex ?: -1
        fragment.raceAdapter?.selectedIndex = index
        fragment.raceAdapter?.apply {
            notifyItemChanged(oldIndex)
            notifyItemChanged(index)
        }
        fragment.binding.rankingList.scrollToPosition(index)
    }
}
