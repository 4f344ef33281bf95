/*
 * Directions for the global action to the shortcut detail bottom sheet, carrying one id.
 */
package app.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R

data class ShortcutDetailBottomSheetDirections(
    val id: Long
) : NavDirections {
    override fun getActionId(): Int = R.id.action_global_shortcutDetailBottomSheetFragment
    override fun getArguments(): Bundle {
        // The id is written under the key "id" as a Long, and the destination must read that key.
        val result = Bundle()
        result.putLong("id", this.id)
        return result
    }

    override fun toString(): String = "ActionGlobalShortcutDetailBottomSheetFragment(id=$id)"
}
