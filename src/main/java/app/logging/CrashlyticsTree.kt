/*
 * Timber tree that records info-level and higher logs as non-fatal exceptions in Firebase
 * Crashlytics, and skips 403 responses and cancellations.
 */
package app.logging

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import retrofit2.HttpException
import timber.log.Timber
import java.util.concurrent.CancellationException

class CrashlyticsTree : Timber.Tree() {

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        // Skip verbose and debug logs
        if (priority == Log.DEBUG || priority == Log.VERBOSE) {
            return
        }

        // Other HTTP codes and network errors such as timeouts are still recorded, and a log with
        // no throwable is recorded as Exception(message).
        when (t) {
            // Ignore forbidden responses
            is HttpException -> when (t.code()) {
                403 -> return
                else -> FirebaseCrashlytics.getInstance().recordException(t)
            }
            is CancellationException -> return
            else -> FirebaseCrashlytics.getInstance().recordException(t ?: Exception(message))
        }
    }
}
