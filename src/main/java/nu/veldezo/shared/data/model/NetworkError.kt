package nu.veldezo.shared.data.model

import com.squareup.moshi.JsonClass

/** An error body of the API; [responseCode] is the HTTP status, or a negative code for a local failure. */
@JsonClass(generateAdapter = true)
data class NetworkError(
    val message: String?,
    val code: String?,
    val errors: Map<String, List<String>>?,
    val responseCode: Int? = null
)
