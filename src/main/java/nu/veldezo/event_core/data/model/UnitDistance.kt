package nu.veldezo.event_core.data.model

import androidx.annotation.StringRes
import event.UnitType
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R

/** A unit of distance: its [length] in metres and its label. */
enum class UnitDistance(val length: Double, @StringRes val unitResId: Int) : UnitType {
    KILOMETERS(1000.0, R.string.unit_kilometers),
    MILES(1609.344, R.string.unit_miles)
}
