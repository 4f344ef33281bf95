package app.ranking

import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import nu.veldezo.event_core.feature.ranking.RankingListFragment

/**
 * Opens the settings screen from the ranking list
 */
class OpenSettingsAction(private val fragment: RankingListFragment) : () -> Unit {

    override fun invoke() {
        // The action ID must exist on the current destination in the navigation graph, or navigate
        // throws.
        fragment.navController.navigate(R.id.action_ranking_list_to_settingsFragment)
    }
}
