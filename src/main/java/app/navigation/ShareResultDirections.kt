/*
 * Directions for the global action to the share result screen, carrying one participant id.
 */
package app.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R

data class ShareResultDirections(
    val participantId: Long
) : NavDirections {
    override fun getActionId(): Int = R.id.action_global_shareResultFragment
    override fun getArguments(): Bundle {
        // The id is written under "participantId" as a Long, and the destination must read that
        // key.
        val result = Bundle()
        result.putLong("participantId", this.participantId)
        return result
    }

    override fun toString(): String = "ActionGlobalShareResultFragment(participantId=$participantId)"
}
