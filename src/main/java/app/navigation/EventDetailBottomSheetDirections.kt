/*
 * Navigation directions for the global action to the event detail bottom sheet, carrying one event
 * id.
 */
package app.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R

data class EventDetailBottomSheetDirections(
    val id: Long
) : NavDirections {
    override fun getActionId(): Int = R.id.action_global_eventDetailBottomSheetFragment
    override fun getArguments(): Bundle {
        // The id is written under the key "id" as a Long, and the receiving destination must read
        // that same key.
        val result = Bundle()
        result.putLong("id", this.id)
        return result
    }

    override fun toString(): String = "ActionGlobalEventDetailBottomSheetFragment(id=$id)"
}
