/*
 * Offers every distance, speed and temperature unit as one fixed list, in that order. It also
 * relays changes of the default preferences while the view model lives: registered in init,
 * removed in onCleared.
 */
package unitsettings

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import base.DismissHandler
import event.EventUnit
import nu.veldezo.event_core.data.model.UnitDistance
import nu.veldezo.event_core.data.model.UnitSpeed
import nu.veldezo.event_core.data.model.UnitTemperature
import preferences.PreferencesHolder

/** The units to choose from; [unitChanged] fires when a stored unit changes. */
class SettingsUnitsViewModel : DismissHandler() {
    val units: LiveData<List<EventUnit>> = MutableLiveData(
        (UnitDistance.values().map { EventUnit(it, it.unitResId) }) +
            UnitSpeed.values().map { EventUnit(it, it.unitResId) } +
            UnitTemperature.values().map { EventUnit(it, it.unitResId) }
    )

    /**
     * Carries the key of any changed default preference, not only of unit keys.
     */
    val unitChanged = MutableLiveData<String>()

    /**
     * Kept in a field because SharedPreferences holds its listeners weakly; a lambda passed inline
     * could be collected and stop firing.
     */
    private val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key -> unitChanged.value = key }

    init {
        PreferencesHolder.defaultPreferences.registerOnSharedPreferenceChangeListener(listener)
    }

    override fun onCleared() = PreferencesHolder.defaultPreferences.unregisterOnSharedPreferenceChangeListener(listener)
}
