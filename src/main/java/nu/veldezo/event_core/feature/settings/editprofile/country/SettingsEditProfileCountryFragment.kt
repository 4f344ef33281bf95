/*
 * A country picker inside the edit profile graph that shares one view model with the other screens
 * in that graph. It builds a sorted country list once per fragment instance. A click listener is
 * attached to the country view, and profile, country and loading data are watched through one
 * observer class tagged 0 to 2, plus a separate observer for the event profile.
 */
package nu.veldezo.event_core.feature.settings.editprofile.country

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.blongho.country_data.Country
import com.blongho.country_data.World
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import app.databinding.FragmentSettingsEditProfileCountryBinding
import app.settings.editprofile.SettingsEditProfileViewModel
import ext.countryName
import ext.observeWith
import listeners.CountryClickListener
import nu.veldezo.event_core.feature.base.EventBaseFragment
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.koin.getViewModel
import feature.settings.CountryObserver
import settings.SettingsObserver

class SettingsEditProfileCountryFragment :
    EventBaseFragment<SettingsEditProfileViewModel, FragmentSettingsEditProfileCountryBinding>(
        R.layout.fragment_settings_edit_profile_country,
        SettingsEditProfileViewModel::class
    ) {

    // Shared with the other screens of the edit profile navigation graph
    override val viewModel: SettingsEditProfileViewModel by lazy {
        // This throws if editProfile is not on the back stack, so the lazy value must first be
        // read while inside that graph.
        val backStackEntry = findNavController().getBackStackEntry(R.id.editProfile)
        getKoin().getViewModel(owner = { ViewModelOwner.from(backStackEntry, this) }, clazz = SettingsEditProfileViewModel::class)
    }

    val vm
        get() = viewModel

    /**
     * Entries whose alpha2 code is "xx" are removed, and the rest are sorted by the countryName
     * extension. The list is computed when the fragment is constructed, before any view exists.
     */
    val countries: List<Country> =
        World.getAllCountries().filter { it.alpha2 != "xx" }.sortedBy { it.countryName() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.countryView.setOnClickListener(CountryClickListener(this))
        vm.profileLive.observe(viewLifecycleOwner, SettingsObserver(this, 0))
        vm.countryLive.observe(viewLifecycleOwner, SettingsObserver(this, 1))
        // Loading state is registered through the observeWith extension, while the other streams
        // use plain observe.
        vm.loadingLive.observeWith(viewLifecycleOwner, SettingsObserver(this, 2))
        eventViewModel.profile.observe(viewLifecycleOwner, CountryObserver(this))
    }
}
