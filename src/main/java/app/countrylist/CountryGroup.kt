package app.countrylist

import com.blongho.country_data.Country

/** The countries whose names start with [letter]; [children] show below it while [expanded]. */
data class CountryGroup(val letter: Char, @JvmField val children: List<Country>, @JvmField val expanded: Boolean = false)
