package nu.veldezo.event_core.data.model

import androidx.annotation.DrawableRes
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R

/** An icon the API names, with the drawable that shows it. */
enum class Icon(@DrawableRes val imageRes: Int) {
    SELFIE(R.drawable.layout_capture),
    LIVE_TRACKING(R.drawable.ic_tab_tracking),
    RANKING(R.drawable.ic_tab_ranking),
    REGISTRATION(R.drawable.layout_check),
    GENERAL_SOCIAL(R.drawable.layout_info),
}
