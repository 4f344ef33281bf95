/*
 * Moshi adapter that reads a Country from its code and writes it back as its alpha-3 code.
 */
package nu.veldezo.event_core.data.moshi

import com.blongho.country_data.Country
import com.blongho.country_data.World
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

/** Countries as their ISO 3166 alpha-3 codes. */
class CountryAdapter {
    @FromJson
    fun fromJson(code: String): Country = World.getCountryFrom(code)

    @ToJson
    fun toJson(country: Country): String = country.alpha3
}
