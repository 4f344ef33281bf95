/*
 * Any click, whatever the view, sets the ranking list view model's _filterActive value to true.
 */
package actions

import android.view.View
import nu.veldezo.event_core.feature.ranking.RankingListFragment

class OpenRaceInfoAction(private val fragment: RankingListFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.viewModel._filterActive.value = true
    }
}
