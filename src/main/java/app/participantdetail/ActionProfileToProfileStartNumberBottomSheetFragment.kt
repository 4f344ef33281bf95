/*
 * Describes the navigation from the profile to the start-number bottom sheet, carrying the
 * optional start number as its only argument.
 */
package app.participantdetail

import android.os.Bundle
import androidx.navigation.NavDirections
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R

data class ActionProfileToProfileStartNumberBottomSheetFragment(
    val startNumber: String? = null
) : NavDirections {
    override fun getActionId(): Int = R.id.action_profile_to_profileStartNumberBottomSheetFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        // A null number is still stored under the key, as null.
        result.putString("startNumber", this.startNumber)
        return result
    }
}
