package network

import com.squareup.moshi.Moshi
import nu.veldezo.shared.data.model.NetworkError

/** Errors for failures that come without an error body. */
object NetworkErrors {
    val moshi: Moshi = Moshi.Builder().build()

    fun fromCode(code: Int) = NetworkError(message = null, code = null, errors = null, responseCode = code)
}
