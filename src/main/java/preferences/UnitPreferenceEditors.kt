package preferences

import android.content.SharedPreferences
import nu.veldezo.event_core.data.model.UnitDistance
import nu.veldezo.event_core.data.model.UnitSpeed
import nu.veldezo.event_core.data.model.UnitTemperature

/** Stores [unit] as the unit of distance. */
class DistancePreferenceEditor(private val unit: UnitDistance) : (SharedPreferences.Editor) -> Unit {
    override fun invoke(editor: SharedPreferences.Editor) {
        editor.putString(PreferencesHolder.KEY_UNIT_DISTANCE, unit.name)
    }
}

/** Stores [unit] as the unit of speed. */
class SpeedPreferenceEditor(private val unit: UnitSpeed) : (SharedPreferences.Editor) -> Unit {
    override fun invoke(editor: SharedPreferences.Editor) {
        editor.putString(PreferencesHolder.KEY_UNIT_SPEED, unit.name)
    }
}

/** Stores [unit] as the unit of temperature. */
class TemperaturePreferenceEditor(private val unit: UnitTemperature) : (SharedPreferences.Editor) -> Unit {
    override fun invoke(editor: SharedPreferences.Editor) {
        editor.putString(PreferencesHolder.KEY_UNIT_TEMPERATURE, unit.name)
    }
}
