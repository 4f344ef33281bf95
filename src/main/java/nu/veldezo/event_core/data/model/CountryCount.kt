package nu.veldezo.event_core.data.model

import com.blongho.country_data.Country

/** A country and how many events it holds. */
data class CountryCount(@JvmField val country: Country, val count: Int)
