/*
 * Observer that fills the country input on the edit-profile country screen with the display name
 * of the profile's country whenever the observed profile changes.
 */
package feature.settings

import androidx.lifecycle.Observer
import app.databinding.FragmentSettingsEditProfileCountryBinding
import com.blongho.country_data.Country
import com.blongho.country_data.World
import ext.countryName
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.feature.settings.editprofile.country.SettingsEditProfileCountryFragment

class CountryObserver(private val fragment: SettingsEditProfileCountryFragment) :
    Observer<Profile?> {
    override fun onChanged(it: Profile?) {
        // A null profile, or a profile without a country, leaves the input as it is.
        if (it != null) {
            val countryString = it.country
            if (countryString != null) {
                // Requires the fragment's binding to be set and to be a
                // FragmentSettingsEditProfileCountryBinding; a null binding throws through !!, and
                // any other type fails the cast.
                val input = (fragment.binding!! as FragmentSettingsEditProfileCountryBinding).countryInput
                val country: Country = World.getCountryFrom(countryString)
                input.setText(country.countryName())
            }
        }
    }
}
