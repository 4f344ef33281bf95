// Stand-in for Country of the country data library (com.blongho.country_data, not served).
package com.blongho.country_data

import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R

/** A country by its ISO 3166 codes. */
data class Country(val alpha2: String, val alpha3: String) {
    /** The library ships a flag per country; this stand-in shows one plain placeholder for all. */
    val flagResource: Int get() = R.drawable.country_flag
}
