// PLACEHOLDER (H-APP stub)
package com.blongho.country_data

class Country(val alpha2: String, val alpha3: String)

object World {
    fun getCountryFrom(code: String) = Country(code, code)
}
