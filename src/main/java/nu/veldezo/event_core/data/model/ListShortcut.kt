/*
 * Maps a shortcut's type string to the navigation that tapping it triggers.
 */
package nu.veldezo.event_core.data.model

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.navigation.ShortcutDetailBottomSheetDirections
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import com.squareup.moshi.JsonClass

/** A shortcut of the timeline's INFO row; [type] is selfie, contact, program or custom. */
@JsonClass(generateAdapter = true)
data class ListShortcut(val id: Long, val type: String, val title: String, val subtitle: String?) {
    /**
     * Selfie, contact and program map to fixed actions, and custom passes this shortcut's id to
     * its detail sheet; any other type yields null, meaning the shortcut has no destination.
     */
    val directions: NavDirections?
        get() = when (type) {
            "selfie" -> ActionOnlyNavDirections(R.id.action_global_selfie)
            "contact" -> ActionOnlyNavDirections(R.id.action_timeline_to_contactBottomSheetFragment)
            "program" -> ActionOnlyNavDirections(R.id.action_timeline_to_programBottomSheetFragment)
            "custom" -> ShortcutDetailBottomSheetDirections(id)
            else -> null
        }
}
