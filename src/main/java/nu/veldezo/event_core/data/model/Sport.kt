/*
 * Maps the API's lower-case sport names to enum values, each with a colour resource; unknown is a
 * value in its own right.
 */
package nu.veldezo.event_core.data.model

import android.content.Context
import androidx.core.content.ContextCompat
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import com.squareup.moshi.Json

/** The sport of an event or race. */
enum class Sport(private val colorRes: Int) {
    @Json(name = "running")
    RUNNING(R.color.sport_running),
    @Json(name = "cycling")
    CYCLING(R.color.sport_cycling),
    @Json(name = "swimming")
    SWIMMING(R.color.sport_swimming),
    @Json(name = "triathlon")
    TRIATHLON(R.color.sport_triathlon),
    @Json(name = "walking")
    WALKING(R.color.sport_walking),
    @Json(name = "unknown")
    UNKNOWN(R.color.sport_unknown);

    /**
     * All sports return the same drawable.
     */
    val iconRes: Int get() = R.drawable.ic_sport

    /**
     * Resolves colorRes to an ARGB int through the given context.
     */
    fun getColor(context: Context): Int = ContextCompat.getColor(context, colorRes)
}
