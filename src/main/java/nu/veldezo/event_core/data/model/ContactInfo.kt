package nu.veldezo.event_core.data.model

import androidx.room.Embedded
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
    @Embedded val address: Address = Address(),
    val phone: String? = null,
    val email: String? = null,
    val website: String? = null,
)

/** The organizer's postal address. */
@JsonClass(generateAdapter = true)
data class Address(
    val organization: String? = null,
    val street: String? = null,
    @Json(name = "house_number") val houseNumber: String? = null,
    @Json(name = "postal_code") val postalCode: String? = null,
    val city: String? = null,
)
