/*
 * Moshi adapter that parses ISO offset date-time strings and formats them back, converting both
 * directions to UTC so every time shares one zone; null passes through as null.
 */
package nu.veldezo.event_core.data.moshi

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

class ZonedDateTimeAdapter {

    @FromJson
    fun fromJson(time: String?): ZonedDateTime? {
        if (time == null) return null
        return ZonedDateTime.parse(time, DateTimeFormatter.ISO_OFFSET_DATE_TIME)
            .withZoneSameInstant(ZoneId.of("UTC"))
    }

    @ToJson
    fun toJson(time: ZonedDateTime?): String? =
        time?.withZoneSameInstant(ZoneId.of("UTC"))?.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
}
