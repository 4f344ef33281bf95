package nu.veldezo.event_core.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

/** A race of an event. */
@Entity(tableName = "races")
@JsonClass(generateAdapter = true)
data class Race(
    @PrimaryKey val id: Long,
    val name: String,
    val start: ZonedDateTime,
    val distance: Double,
    val state: RaceState,
    @Json(name = "registration_url") val registrationUrl: String?,
)
