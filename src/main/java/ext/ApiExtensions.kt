/*
 * Runs a network call and wraps the outcome in a Resource, turning thrown exceptions into a
 * NetworkError, then unwraps that Resource. apiCall builds SUCCESS or ERROR results and dataOrNull
 * reads them back. On ERROR, dataOrNull passes any error to the shared ErrorHandler and returns
 * null.
 */
package ext

import com.squareup.moshi.JsonDataException
import errors.ErrorHandler
import network.NetworkErrors
import network.Resource
import nu.veldezo.shared.data.network.Status
import retrofit2.HttpException
import timber.log.Timber
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException

suspend fun <T> apiCall(block: suspend () -> T): Resource<T> = try {
    Resource(Status.SUCCESS, block(), null, null)
} catch (t: Exception) {
    Timber.d(t)

    // Cancellation yields an ERROR with no error object, so dataOrNull reports nothing; timeouts,
    // unknown hosts, JSON data errors and other exceptions each map to a fixed code.
    val error = when (t) {
        is CancellationException -> null
        is HttpException -> {
            // Parse the error body to see if we have a proper NetworkError
            t.response()?.parseErrorBody(NetworkErrors.moshi)
                ?: NetworkErrors.fromCode(t.code())
        }
        is SocketTimeoutException -> NetworkErrors.fromCode(-2)
        is UnknownHostException -> NetworkErrors.fromCode(0)
        is JsonDataException -> NetworkErrors.fromCode(-3)
        else -> NetworkErrors.fromCode(-1)
    }

    Resource(Status.ERROR, null, error, null)
}

fun <T> Resource<T>.dataOrNull() = when (status) {
    Status.SUCCESS -> data
    Status.ERROR -> {
        // Only a non-null error reaches the handler; either way the caller gets null.
        error?.let { err ->
            ErrorHandler.instance.handle(err)
        }
        null
    }
}

val <T> Resource<T>.dataOrNull: T?
    get() = dataOrNull()
