/*
 * Directions for the global tracking action, carrying a participant id and a race id.
 */
package app.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R

data class TrackingDirections(
    val participantId: Long = -1,
    val raceId: Long = -1
) : NavDirections {
    override fun getActionId(): Int = R.id.action_global_tracking
    override fun getArguments(): Bundle {
        // Both keys are always written, so the destination sees -1 for any id the caller left at
        // its default.
        val result = Bundle()
        result.putLong("participantId", this.participantId)
        result.putLong("raceId", this.raceId)
        return result
    }

    override fun toString(): String = "ActionGlobalTracking(participantId=$participantId, raceId=$raceId)"
}
