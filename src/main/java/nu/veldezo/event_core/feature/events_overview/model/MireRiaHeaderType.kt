/*
 * Pairs each overview section header with its title string and whether it shows an arrow; only
 * SPORTS has no arrow.
 */
package nu.veldezo.event_core.feature.events_overview.model

import androidx.annotation.StringRes
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R

internal enum class MireRiaHeaderType(
    @StringRes val titleRes: Int,
    val showArrow: Boolean
) {
    SPORTS(R.string.events_overview_header_sports, false),
    TODAY(R.string.events_overview_header_today, true),
    UPCOMING(R.string.events_overview_header_upcoming, true),
    FINISHED(R.string.events_overview_header_finished, true)
}
