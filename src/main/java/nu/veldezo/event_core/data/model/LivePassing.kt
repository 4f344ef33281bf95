package nu.veldezo.event_core.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A live passing of a participant's chip at a timing loop of a race. */
@Entity(tableName = "live_passings")
data class LivePassing(
    @PrimaryKey val id: Long,
    val chipCode: String?,
    val raceId: Long,
)
