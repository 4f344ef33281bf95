package nu.veldezo.event_core.data.model

import androidx.annotation.StringRes
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import event.UnitType

/** A unit of speed and its label. */
enum class UnitSpeed(@StringRes val unitResId: Int) : UnitType {
    KILOMETERS_PER_HOUR(R.string.unit_kilometers_per_hour),
    MILES_PER_HOUR(R.string.unit_miles_per_hour)
}
