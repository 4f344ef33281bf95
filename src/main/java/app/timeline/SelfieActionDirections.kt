/*
 * Describes the navigation to the selfie action bottom sheet, with the image URL and selfie id as
 * bundle arguments under the keys imageUrl and selfieId. Equality and hashing use both values.
 */
package app.timeline

import android.os.Bundle
import androidx.navigation.NavDirections
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R

/**
 * Navigation directions from the timeline to the selfie action bottom sheet.
 */
class SelfieActionDirections(
    val imageUrl: String,
    val selfieId: Long
) : NavDirections {

    override fun getArguments(): Bundle {
        val bundle = Bundle()
        bundle.putString("imageUrl", imageUrl)
        bundle.putLong("selfieId", selfieId)
        return bundle
    }

    override fun getActionId(): Int {
        return R.id.action_timeline_to_selfieActionBottomSheetFragment
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelfieActionDirections) return false
        if (imageUrl != other.imageUrl) return false
        if (selfieId != other.selfieId) return false
        return true
    }

    override fun hashCode(): Int {
        var result = imageUrl.hashCode()
        // Folds the 64-bit id into an Int by xoring its high and low halves. For example, id 1
        // adds 1 to 31 times the URL hash.
        result = 31 * result + (selfieId xor (selfieId ushr 32)).toInt()
        return result
    }

    override fun toString(): String {
        return "ActionTimelineToSelfieActionBottomSheetFragment(imageUrl=$imageUrl, selfieId=$selfieId)"
    }
}
