package nu.veldezo.event_core.data.model

import com.blongho.country_data.Country
import com.squareup.moshi.JsonClass

/** A country and how many events it holds. */
@JsonClass(generateAdapter = true)
data class CountryCount(@JvmField val country: Country, val count: Int)
