/*
 * Directions for the global action to the follow pin code screen, carrying one participant id.
 */
package app.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R

data class FollowPinCodeDirections(
    val participantId: Long
) : NavDirections {
    override fun getActionId(): Int = R.id.action_global_followPinCodeFragment
    override fun getArguments(): Bundle {
        // The receiving destination must read "participantId" as a Long, the same key written
        // here.
        val result = Bundle()
        result.putLong("participantId", this.participantId)
        return result
    }

    override fun toString(): String = "ActionGlobalFollowPinCodeFragment(participantId=$participantId)"
}
