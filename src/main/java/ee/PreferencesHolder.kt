package ee

import android.content.SharedPreferences

/** The "event" preferences file. */
object PreferencesHolder {
    lateinit var preferences: SharedPreferences
}
