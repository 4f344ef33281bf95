package nu.veldezo.event_core.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** A ranking of a race. */
@Entity(tableName = "rankings")
@JsonClass(generateAdapter = true)
data class Ranking(
    @PrimaryKey val id: Long,
    val name: String,
    @Json(name = "race_id") val raceId: Long,
    val filterable: Boolean = false,
)
