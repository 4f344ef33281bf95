/*
 * Formats a zoned date-time with the default locale's localized pattern for a style.
 */
package datetime

import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

fun ZonedDateTime.formatLocalized(style: FormatStyle): String = DateTimeFormatter.ofLocalizedDateTime(style).format(this)
