package nu.veldezo.event_core.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.squareup.moshi.JsonClass
import nu.veldezo.shared.data.model.Pagination

/** The timeline of the selected event; one is stored at a time. */
@Entity(tableName = "timeline")
@JsonClass(generateAdapter = true)
data class Timeline(
    @PrimaryKey val id: Long = 0,
    val pagination: Pagination?,
    val headers: List<TimelineHeaderComponent> = emptyList(),
    val shortcuts: List<ListShortcut> = emptyList(),
    val updates: List<ListUpdate> = emptyList(),
)
