// Stand-in for Country of the country data library (com.blongho.country_data, not served).
package com.blongho.country_data

/** A country by its ISO 3166 codes. */
data class Country(val alpha2: String, val alpha3: String)
