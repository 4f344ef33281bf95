// Stand-in for TrueTime's SharedPreferences cache (com.instacart.truetime, not served).
package s7

import android.content.Context

class SharedPreferenceCache(context: Context) {
    private val preferences = context.getSharedPreferences("truetime", Context.MODE_PRIVATE)

    /** Keeps the true time and the device uptime at which it was taken. */
    fun save(trueTime: Long, elapsedRealtime: Long) {
        preferences.edit().putLong("true_time", trueTime).putLong("elapsed_realtime", elapsedRealtime).apply()
    }
}
