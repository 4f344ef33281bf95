package auth

import com.squareup.moshi.Moshi
import data.moshi.GeoJsonAdapterFactory
import nu.veldezo.event_core.data.moshi.LocalDateAdapter
import nu.veldezo.event_core.data.moshi.ZonedDateTimeAdapter

/** The event API's Moshi: ISO-8601 dates, with an offset or without a time, and GeoJSON routes. */
object MoshiProvider {
    val moshi: Moshi = Moshi.Builder()
        .add(ZonedDateTimeAdapter())
        .add(LocalDateAdapter())
        .add(GeoJsonAdapterFactory())
        .build()
}
