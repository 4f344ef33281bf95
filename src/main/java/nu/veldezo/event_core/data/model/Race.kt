/*
 * Represents a race as read from the API and stored by Room. locations and route are declared in
 * the body, so they are left out of the data class's equals, hashCode and copy and must be set
 * after construction.
 */
package nu.veldezo.event_core.data.model

import android.content.Context
import android.text.format.DateFormat
import com.google.android.gms.maps.model.LatLng
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import geojson.LineString
import java.time.ZonedDateTime
import java.util.Date
import navigation.formatDistance

/** A race of an event. */
@Entity(tableName = "races")
@JsonClass(generateAdapter = true)
data class Race @JvmOverloads constructor(
    @PrimaryKey val id: Long,
    val name: String,
    val start: ZonedDateTime,
    val distance: Double,
    val state: RaceState,
    @Json(name = "registration_url") val registrationUrl: String?,
    val sport: Sport = Sport.UNKNOWN,
    @Json(name = "start_type") val startType: RaceStartType? = null,
    @Embedded(prefix = "stats_") @Json(name = "race_stats") val raceStats: RaceStats? = null,
) {
    /**
     * The race's timing loops, null until they are set.
     */
    var locations: List<TimingLoop>? = null

    /** The course. */
    var route: LineString? = null

    /**
     * Recomputed from route on each read, and null while route is null.
     */
    val polylines: List<LatLng>? get() = route?.coordinates?.map { LatLng(it.latitude, it.longitude) }

    /** The start time, after the distance when [withDistance]. */
    fun formatRaceTime(context: Context, withDistance: Boolean): String {
        // The start is shown as a time only, using the device's 12 or 24 hour setting;
        // withDistance puts the formatted distance and a middle dot in front of it.
        val time = DateFormat.getTimeFormat(context).format(Date.from(start.toInstant()))
        return if (withDistance) "${distance.formatDistance(context, withUnit = true)} · $time" else time
    }
}
