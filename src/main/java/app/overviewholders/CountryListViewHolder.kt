package app.overviewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemCountriesBinding
import com.blongho.country_data.Country
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R

/** The overview's countries with their event counts; a row picks its country, the button shows them all. */
class CountryListViewHolder(
    val binding: ItemCountriesBinding,
    val countryListener: (Country) -> Unit,
    allCountriesListener: () -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    init {
        binding.root.findViewById<View>(R.id.allCountriesButton).setOnClickListener { allCountriesListener() }
    }
}
