package nu.veldezo.event_core.data.model

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.navigation.TrackingDirections
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R

/** What a timeline header button opens; without [directions] the button opens its URL. */
enum class ButtonAction(val directions: NavDirections?) {
    SELFIE(ActionOnlyNavDirections(R.id.action_global_selfie)),
    LIVE_TRACKING(TrackingDirections()),
    RANKING(ActionOnlyNavDirections(R.id.action_global_ranking_list)),
    REGISTRATION(null),
}
