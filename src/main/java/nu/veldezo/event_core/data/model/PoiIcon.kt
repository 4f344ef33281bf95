package nu.veldezo.event_core.data.model

import androidx.annotation.DrawableRes
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import com.squareup.moshi.Json

/** The kind of a point of interest, with its icon. */
enum class PoiIcon(@DrawableRes val imageRes: Int) {
    @Json(name = "info")
    INFO(R.drawable.layout_info),
    @Json(name = "water")
    WATER(R.drawable.layout_marker),
    @Json(name = "medical")
    MEDICAL(R.drawable.ic_add)
}
