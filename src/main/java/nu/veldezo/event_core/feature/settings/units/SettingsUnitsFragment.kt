/*
 * Lists measurement-unit choices in a RecyclerView and saves a tapped choice straight to the
 * default shared preferences. The editor used for the write depends on the unit's kind. The view
 * model supplies the list and signals when a unit changed, which triggers a full redraw of the
 * rows.
 */
package nu.veldezo.event_core.feature.settings.units

import adapters.UnitsAdapter
import android.os.Bundle
import android.view.View
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import app.databinding.FragmentSettingsUnitsBinding
import ext.editPreferences
import nu.veldezo.event_core.data.model.UnitDistance
import nu.veldezo.event_core.data.model.UnitSpeed
import nu.veldezo.event_core.data.model.UnitTemperature
import nu.veldezo.event_core.feature.base.EventBaseFragment
import preferences.DistancePreferenceEditor
import preferences.PreferencesHolder
import preferences.SpeedPreferenceEditor
import preferences.TemperaturePreferenceEditor
import unitsettings.SettingsUnitsViewModel

class SettingsUnitsFragment : EventBaseFragment<SettingsUnitsViewModel, FragmentSettingsUnitsBinding>(
    R.layout.fragment_settings_units,
    SettingsUnitsViewModel::class
) {
    /**
     * The branch is chosen by the runtime class of the tapped unit: a UnitSpeed goes through
     * SpeedPreferenceEditor, and so on. A value matching none of the three branches writes
     * nothing.
     */
    private val adapter = UnitsAdapter { type ->
        when (type) {
            is UnitSpeed -> PreferencesHolder.defaultPreferences.editPreferences(
                action = SpeedPreferenceEditor(type)
            )
            is UnitDistance -> PreferencesHolder.defaultPreferences.editPreferences(
                action = DistancePreferenceEditor(type)
            )
            is UnitTemperature -> PreferencesHolder.defaultPreferences.editPreferences(
                action = TemperaturePreferenceEditor(type)
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.rvUnits.adapter = adapter

        // Rebinds every row without replacing the list, so rows whose displayed choice depends on
        // the stored preference refresh together.
        viewModel.unitChanged.observe(viewLifecycleOwner) {
            adapter.notifyDataSetChanged()
        }

        viewModel.units.observe(viewLifecycleOwner) { units ->
            adapter.units = units
        }
    }
}
