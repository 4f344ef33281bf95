// PLACEHOLDER (H-DATA)
package nu.veldezo.shared.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkError(val message: String?, val code: Int?, val errors: Map<String, List<String>>?, val responseCode: Int?)
