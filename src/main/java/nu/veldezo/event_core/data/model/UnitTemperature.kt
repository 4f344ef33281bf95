package nu.veldezo.event_core.data.model

import androidx.annotation.StringRes
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import event.UnitType

/** A unit of temperature and its label. */
enum class UnitTemperature(@StringRes val unitResId: Int) : UnitType {
    CELSIUS(R.string.unit_celsius),
    FAHRENHEIT(R.string.unit_fahrenheit)
}
