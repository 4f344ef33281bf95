package nu.veldezo.event_core.data.model

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

/** An event of the event API. */
@Entity(tableName = "events")
@JsonClass(generateAdapter = true)
data class Event(
    @PrimaryKey val id: Long,
    val sports: List<Sport> = emptyList(),
    @Json(name = "primary_color") @JvmField val primaryColor: String? = null,
    @Json(name = "accent_color") @JvmField val accentColor: String? = null,
    @Json(name = "secondary_color") @JvmField val secondaryColor: String? = null,
    val name: String = "",
    val subtitle: String? = null,
    val location: String? = null,
    @Json(name = "image_url") val imageUrl: String? = null,
    @Json(name = "logo_url") val logoUrl: String? = null,
    @Json(name = "timeline_image") val timelineImage: String? = null,
    @Json(name = "timeline_title") val timelineTitle: String? = null,
    @Json(name = "timeline_subtitle") val timelineSubtitle: String? = null,
    @Json(name = "tracking_image") val trackingImage: String? = null,
    @Json(name = "tracking_title") val trackingTitle: String? = null,
    @Json(name = "tracking_subtitle") val trackingSubtitle: String? = null,
    @Json(name = "selfie_overlay_type") @JvmField val selfieOverlayType: SelfieOverlayType? = null,
    @JvmField val saved: Boolean = false,
    val description: String? = null,
    @Json(name = "country_code") val countryCode: String? = null,
    @Json(name = "website_url") val websiteUrl: String? = null,
    @Json(name = "register_url") val registerUrl: String? = null,
    @Json(name = "participant_count") val participantCount: Int? = null,
    val state: RaceState? = null,
    val date_from: ZonedDateTime? = null,
    @Embedded(prefix = "application_") val application: EventApp? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
)
