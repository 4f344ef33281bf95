/*
 * Moshi adapter between yyyy-MM-dd JSON strings and LocalDate; null stays null, and malformed text
 * makes LocalDate.parse throw.
 */
package nu.veldezo.event_core.data.moshi

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.LocalDate

/** Dates without a time, as yyyy-MM-dd. */
class LocalDateAdapter {

    @FromJson
    fun fromJson(date: String?): LocalDate? = date?.let { LocalDate.parse(it) }

    @ToJson
    fun toJson(date: LocalDate?): String? = date?.toString()
}
