// Stand-in for World of the country data library (com.blongho.country_data, not served): the countries, from java.util.Locale.
package com.blongho.country_data

import android.content.Context
import java.util.Locale

object World {
    private var countries: List<Locale> = emptyList()

    @JvmStatic
    fun init(context: Context) {
        countries = Locale.getISOCountries().map { Locale("", it) }
    }
}
