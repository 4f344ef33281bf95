/*
 * Formats a ZonedDateTime as zero-padded day-month-year in its own zone, so day 7 of month 9 gives
 * 07-09 and then the four-digit year.
 */
package app.views

import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

object ZonedDateFormatter : (ZonedDateTime) -> String {
    override fun invoke(time: ZonedDateTime): String = time.getDate()

    private fun ZonedDateTime.getDate(): String {

        return this.format(DateTimeFormatter.ofPattern("dd-MM-yyyy"))
    }
}
