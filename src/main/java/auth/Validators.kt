package auth

import android.util.Patterns
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun isValidEmail(email: String?): Boolean = email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches()

/** A birth date as the register form shows it (dd-MM-yyyy); null when it is not one. */
fun parseDate(text: String?): Date? = try {
    text?.let { SimpleDateFormat("dd-MM-yyyy", Locale.US).apply { isLenient = false }.parse(it) }
} catch (e: ParseException) {
    null
}
