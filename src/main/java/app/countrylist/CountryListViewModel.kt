/*
 * Builds the groups once at creation and exposes them read-only as countries. toggle replaces the
 * list with one group flipped. select writes the country into the filter state and sets
 * countrySelected.
 */
package app.countrylist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.views.CountryNameComparator
import base.DismissHandler
import com.blongho.country_data.Country
import com.blongho.country_data.World
import ext.countryName
import repository.EventFilterRepository

/** Every country, in groups by the first letter of its name; the chosen one becomes the events filter's country. */
class CountryListViewModel(private val eventFilterRepository: EventFilterRepository) : DismissHandler() {
    /**
     * Sorting comes first because groupBy keeps first-seen order, so groups and their children
     * follow the comparator's order.
     */
    private val groups = MutableLiveData(
        World.getAllCountries().sortedWith(CountryNameComparator())
            .groupBy { it.countryName().first() }
            .map { (letter, countries) -> CountryGroup(letter, countries) }
    )
    val countries: LiveData<List<CountryGroup>> = groups

    val countrySelected = MutableLiveData<Boolean>()

    fun toggle(group: CountryGroup) {
        // Groups match by letter, so a group object from an older list still toggles the current
        // one.
        groups.value = groups.value.orEmpty().map { if (it.letter == group.letter) it.copy(expanded = !it.expanded) else it }
    }

    fun select(country: Country) {
        eventFilterRepository.state.value = eventFilterRepository.state.value.copy(country = country)
        countrySelected.value = true
    }
}
