package listeners

import android.view.Menu
import android.view.View
import android.widget.PopupMenu
import androidx.lifecycle.viewModelScope
import app.settings.editprofile.UpdateCountryCoroutine
import ext.countryName
import kotlinx.coroutines.launch
import nu.veldezo.event_core.feature.settings.editprofile.country.SettingsEditProfileCountryFragment

/** Lists the countries; the one picked is saved to the profile. */
class CountryClickListener(private val fragment: SettingsEditProfileCountryFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        PopupMenu(view.context, view).apply {
            // The item id is the country's index in the fragment's list
            fragment.countries.forEachIndexed { index, country -> menu.add(Menu.NONE, index, index, country.countryName()) }
            setOnMenuItemClickListener { item ->
                val vm = fragment.vm
                vm.country.value = fragment.countries[item.itemId]
                vm.viewModelScope.launch { UpdateCountryCoroutine(vm).run() }
                true
            }
        }.show()
    }
}
