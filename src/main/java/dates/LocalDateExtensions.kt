/*
 * Formats a date with the default locale's pattern for the given style.
 */
package dates

import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

fun LocalDate.toLocalizedString(style: FormatStyle): String = format(DateTimeFormatter.ofLocalizedDate(style))
