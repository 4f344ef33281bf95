package context

import android.content.Context

/** The application context, for code that has no other way to reach one. */
object AppContextHolder {
    lateinit var context: Context
}
