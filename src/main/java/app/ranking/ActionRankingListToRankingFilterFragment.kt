/*
 * Describes the navigation action from the ranking list to the ranking filter screen, carrying the
 * ranking ID.
 */
package app.ranking

import android.os.Bundle
import androidx.navigation.NavDirections
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R

data class ActionRankingListToRankingFilterFragment(
    val rankingId: Long
) : NavDirections {
    override fun getActionId() = R.id.action_ranking_list_to_rankingFilterFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        // The ID has no default, so callers must supply it.
        result.putLong("rankingId", rankingId)
        return result
    }
}
