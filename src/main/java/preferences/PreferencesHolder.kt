package preferences

import android.content.SharedPreferences
import nu.veldezo.event_core.data.model.UnitDistance

/** The app's default preferences and the settings read from them. */
object PreferencesHolder {
    const val KEY_UNIT_DISTANCE = "unit_distance"

    lateinit var defaultPreferences: SharedPreferences

    fun getUnitDistance(): UnitDistance =
        UnitDistance.valueOf(defaultPreferences.getString(KEY_UNIT_DISTANCE, null) ?: UnitDistance.KILOMETERS.name)
}
