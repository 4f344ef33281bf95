/*
 * Describes the navigation action from the ranking list to the ranking search screen, carrying
 * both the race ID and the ranking ID.
 */
package app.ranking

import android.os.Bundle
import androidx.navigation.NavDirections
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R

data class ActionRankingListToSearchRankingFragment(
    val raceId: Long,
    val rankingId: Long
) : NavDirections {
    override fun getActionId() = R.id.action_ranking_list_to_searchRankingFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        // Both IDs are required and each goes in under its own key.
        result.putLong("raceId", raceId)
        result.putLong("rankingId", rankingId)
        return result
    }
}
