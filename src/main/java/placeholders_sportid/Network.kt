// PLACEHOLDER (H-DATA)
package network

import com.squareup.moshi.Moshi
import nu.veldezo.shared.data.model.NetworkError
import nu.veldezo.shared.data.network.Status

class Resource<T>(val status: Status, val data: T?, val error: NetworkError?, val message: String?)

object NetworkErrors {
    val moshi: Moshi = Moshi.Builder().build()
    fun fromCode(code: Int) = NetworkError(null, code, null, code)
}
