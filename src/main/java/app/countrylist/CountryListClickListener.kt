package app.countrylist

import com.blongho.country_data.Country
import nu.veldezo.event_core.feature.country_list.CountryListFragment

/** A group's row opens or closes it; a country's row selects that country. */
class CountryListClickListener(private val fragment: CountryListFragment) : (Any) -> Unit {
    override fun invoke(item: Any) {
        when (item) {
            is CountryGroup -> fragment.viewModel.toggle(item)
            is Country -> fragment.viewModel.select(item)
        }
    }
}
