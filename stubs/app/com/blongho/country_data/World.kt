// Stand-in for World of the country data library (com.blongho.country_data, not served): the countries, from java.util.Locale.
package com.blongho.country_data

import android.content.Context
import java.util.Locale

object World {
    private var countries: List<Country> = emptyList()

    @JvmStatic
    fun init(context: Context) {
        countries = Locale.getISOCountries().map { Country(it, Locale("", it).isO3Country) }
    }

    /** The country with this alpha-2 or alpha-3 code; an unknown code stands for itself. */
    @JvmStatic
    fun getCountryFrom(code: String): Country =
        countries.firstOrNull { it.alpha2.equals(code, true) || it.alpha3.equals(code, true) } ?: Country(code, code)

    @JvmStatic
    fun getAllCountries(): List<Country> = countries

    @JvmStatic
    fun getFlagOf(code: String?): Int = getCountryFrom(code.orEmpty()).flagResource
}
