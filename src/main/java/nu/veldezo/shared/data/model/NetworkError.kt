package nu.veldezo.shared.data.model

import android.content.Context
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import com.squareup.moshi.JsonClass

/** An error body of the API; [responseCode] is the HTTP status, or a negative code for a local failure. */
@JsonClass(generateAdapter = true)
data class NetworkError(
    val message: String?,
    val code: String?,
    val errors: Map<String, List<String>>?,
    val responseCode: Int? = null
) {
    /** The API's message, else a text for the kind of failure. */
    fun getDisplayMessage(context: Context): String? = message ?: context.getString(
        if (responseCode == 0 || responseCode == -2) R.string.general_no_connection else R.string.general_oops
    )
}
