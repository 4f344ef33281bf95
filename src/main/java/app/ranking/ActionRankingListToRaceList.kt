/*
 * Describes the navigation action from the ranking list to the race list, carrying one race ID.
 */
package app.ranking

import android.os.Bundle
import androidx.navigation.NavDirections
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R

data class ActionRankingListToRaceList(
    val selectedRaceId: Long = -1
) : NavDirections {
    override fun getActionId() = R.id.action_ranking_list_to_race_list

    override fun getArguments(): Bundle {
        val result = Bundle()
        // The ID is written even when left at its default of -1.
        result.putLong("selectedRaceId", selectedRaceId)
        return result
    }
}
