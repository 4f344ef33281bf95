/*
 * A navigation action from the tracking map to the race list, passing the selected race id under
 * "selectedRaceId".
 */
package event.tracking

import android.os.Bundle
import androidx.navigation.NavDirections
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R

data class SelectRaceDirections(val selectedRaceId: Long) : NavDirections {
    override fun getActionId() = R.id.action_tracking_map_to_race_list

    override fun getArguments() = Bundle().apply { putLong("selectedRaceId", selectedRaceId) }
}
