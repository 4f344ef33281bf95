package settings

import androidx.lifecycle.Observer
import com.blongho.country_data.Country
import com.blongho.country_data.World
import ext.countryName
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.feature.settings.editprofile.country.SettingsEditProfileCountryFragment

/** Kind 0 takes the profile, 1 the picked country, any other the saved flag. */
class SettingsObserver<T>(private val fragment: SettingsEditProfileCountryFragment, private val kind: Int) : Observer<T> {
    override fun onChanged(value: T) {
        val vm = fragment.vm
        when (kind) {
            // The profile's country stands until the user picks another
            0 -> (value as Profile?)?.country?.let { code ->
                if (vm.country.value == null) {
                    vm.country.value = World.getCountryFrom(code)
                }
            }
            1 -> fragment.binding.countryInput.setText((value as Country).countryName())
            else -> if (value == true) {
                vm.loading.value = false
                fragment.navController.navigateUp()
            }
        }
    }
}
