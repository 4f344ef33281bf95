package nu.veldezo.event_core.feature.timeline

import androidx.annotation.StringRes
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R

/** A section header of the timeline's list; a header with [directions] opens its full list. */
enum class UpdateHeaderType(@StringRes val titleRes: Int, val directions: NavDirections?) {
    INFO(R.string.layout_info_title, ActionOnlyNavDirections(R.id.action_timeline_to_shortcutListFragment)),
    UPDATES(R.string.timeline_updates, null),
    PARTNERS(R.string.layout_sponsors_title, ActionOnlyNavDirections(R.id.action_timeline_to_sponsorListBottomSheetFragment)),
}
