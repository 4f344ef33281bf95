package nu.veldezo.event_core.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The organizer's contact details of an event. */
@Entity(tableName = "contact_info")
@JsonClass(generateAdapter = true)
data class ContactInfo(
    @PrimaryKey @Json(name = "event_id") val eventId: Long = 0,
    val name: String?,
    @JvmField val socialLinks: List<SocialLink> = emptyList(),
)
