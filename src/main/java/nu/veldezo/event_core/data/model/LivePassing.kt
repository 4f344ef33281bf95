package nu.veldezo.event_core.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** A live passing of a participant's chip at a timing loop of a race. */
@Entity(tableName = "live_passings")
@JsonClass(generateAdapter = true)
data class LivePassing(
    @PrimaryKey val id: Long,
    @Json(name = "chip_code") val chipCode: String?,
    @Json(name = "race_id") val raceId: Long,
)
