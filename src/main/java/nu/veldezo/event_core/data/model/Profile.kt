package nu.veldezo.event_core.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.squareup.moshi.JsonClass

/** The signed-in user's profile in the event API; [participant] is the participant linked to it. */
@Entity(tableName = "profile")
@JsonClass(generateAdapter = true)
data class Profile(
    @PrimaryKey val id: Long,
    val participant: Participant?,
)
