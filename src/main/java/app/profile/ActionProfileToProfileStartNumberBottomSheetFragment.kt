/*
 * Navigation directions for moving from the profile to the start number sheet; each read of
 * arguments builds a new Bundle carrying the optional start number under the "startNumber" key,
 * which the destination must read by that same name.
 */
package app.profile

import android.os.Bundle
import androidx.navigation.NavDirections
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R

data class ActionProfileToProfileStartNumberBottomSheetFragment(
    val startNumber: String? = null,
) : NavDirections {

    override val actionId get() = R.id.action_profile_to_profileStartNumberBottomSheetFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("startNumber", this.startNumber)
            return result
        }
}
