package format

import java.util.regex.Pattern

object TermsFormatter {
    /** A format specifier: argument index ("2$", "<" or none), modifiers, conversion. */
    val FORMAT_SEQUENCE: Pattern = Pattern.compile("%(\\d+\\$|<?)([^a-zA-Z%]*)([a-zA-Z%])")
}
