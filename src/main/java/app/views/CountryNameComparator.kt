/*
 * Orders Country values by the string from the countryName extension, so country lists sort by
 * name.
 */
package app.views

import com.blongho.country_data.Country
import ext.countryName

class CountryNameComparator : Comparator<Country> {

    override fun compare(country1: Country, country2: Country): Int {

        val firstCountry = country1.countryName()
        val secondCountry = country2.countryName()
        // compareValues puts a null name before any non-null one.
        return compareValues(firstCountry, secondCountry)
    }
}
