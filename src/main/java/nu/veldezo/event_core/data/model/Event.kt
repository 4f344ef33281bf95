package nu.veldezo.event_core.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.squareup.moshi.JsonClass

/** An event of the event API. */
@Entity(tableName = "events")
@JsonClass(generateAdapter = true)
data class Event(
    @PrimaryKey val id: Long,
    val sports: List<Sport> = emptyList(),
    @JvmField val primaryColor: String? = null,
    @JvmField val selfieOverlayType: SelfieOverlayType? = null,
)
