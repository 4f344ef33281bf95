/*
 * Timber tree that forwards info-level and higher logs to Bugsnag as error reports, and drops
 * expected HTTP, cancellation and network failures.
 */
package app.logging

import android.util.Log
import com.bugsnag.android.Bugsnag
import retrofit2.HttpException
import timber.log.Timber
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException

class BugsnagTree : Timber.Tree() {

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        // Skip verbose and debug logs
        if (priority == Log.DEBUG || priority == Log.VERBOSE) {
            return
        }

        // A log without a throwable still reaches the final branch. For example, Timber.w("Sync
        // failed") is reported as Exception("Sync failed"). The tag is never used.
        when (t) {
            // Ignore these HTTP error codes
            is HttpException -> when (t.code()) {
                // Any other status, such as 500, is reported with the HttpException itself.
                401,
                403,
                409,
                422 -> return
                else -> Bugsnag.getClient().notify(t, null)
            }
            // Ignore cancellations and network errors
            is CancellationException,
            is SocketTimeoutException,
            is UnknownHostException -> return
            // Forward any other errors
            else -> Bugsnag.getClient().notify(t ?: Exception(message), null)
        }
    }
}
