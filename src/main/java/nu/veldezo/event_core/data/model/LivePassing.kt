package nu.veldezo.event_core.data.model

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

/** A live passing of a participant's chip at a timing loop ([checkpoint]) of a race, [distance] metres along its course, at [speed] metres a second. */
@Entity(tableName = "live_passings")
@JsonClass(generateAdapter = true)
data class LivePassing(
    @PrimaryKey val id: Long,
    @Json(name = "chip_code") val chipCode: String?,
    @Json(name = "race_id") val raceId: Long,
    val distance: Double,
    val time: ZonedDateTime?,
    @Embedded(prefix = "checkpoint_") val checkpoint: TimingLoop,
    val speed: Double,
) {
    val timestamp get() = Timestamp(time?.toInstant()?.toEpochMilli() ?: 0L)
}

/** Milliseconds since the epoch. */
class Timestamp(val value: Long)
