/*
 * Holds the country filter row, with its own name-sorted country list. Edits to the field go to
 * CountrySearchWatcher, and clicks on the field and clear icon go to CountryPopupClickListener.
 */
package app.views

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemEventFilterCountryBinding as ItemCountryBinding
import com.blongho.country_data.Country
import com.blongho.country_data.World
import java.util.Locale

class CountryViewHolder(
    @JvmField val binding: ItemCountryBinding,
    @JvmField val countryListener: (Country?) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Built anew for every holder from all ISO country codes, mapped through World and sorted with
     * CountryNameComparator.
     */
    @JvmField
    val countries = Locale.getISOCountries().map {
        World.getCountryFrom(it)
    }.sortedWith(CountryNameComparator())

    init {
        // Stops both layout transitions from also animating parent views such as the list.
        binding.containerLayout.layoutTransition.setAnimateParentHierarchy(false)
        binding.contentLayout.layoutTransition.setAnimateParentHierarchy(false)
        binding.country.addTextChangedListener(CountrySearchWatcher(this))
        binding.country.setOnClickListener(CountryPopupClickListener(this, 0))
        binding.clearIconImageView.setOnClickListener(CountryPopupClickListener(this, 1))
    }
}
