/*
 * Represents the signed-in user's profile as stored by Room and read from the API, with helpers
 * for its linked participant and for showing the name.
 */
package nu.veldezo.event_core.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDate
import nu.veldezo.shared.data.model.Gender

/** The signed-in user's profile in the event API; [participant] is the participant linked to it. */
@Entity(tableName = "profile")
@JsonClass(generateAdapter = true)
data class Profile(
    @PrimaryKey val id: Long,
    val participant: Participant?,
    val name: String? = null,
    @Json(name = "first_name") val firstName: String? = null,
    @Json(name = "last_name") val lastName: String? = null,
    @Json(name = "avatar_url") val avatarUrl: String? = null,
    @Json(name = "followers_count") val followersCount: Int = 0,
    @Json(name = "following_count") val followingCount: Int = 0,
    val country: String? = null,
    val gender: Gender? = null,
    @Json(name = "event_settings") val eventSettings: EventSettings? = null,
    @Json(name = "date_of_birth") val dateOfBirth: LocalDate? = null,
    val email: String? = null,
    val verified: Boolean = false,
    @Json(name = "private_account") val privateAccount: Boolean = false,
) {
    /**
     * True when any participant is linked to the profile.
     */
    fun hasClaimedParticipant() = participant != null

    /**
     * A null name gives an empty string; firstName and lastName are not used here.
     */
    fun fullName() = name.orEmpty()

    /**
     * Takes the first letter of each of the first two non-empty words and uppercases it; e.g. "red
     * blue green" gives "RB", and a null or blank name gives "".
     */
    fun initials() = name.orEmpty().split(" ").filter { it.isNotEmpty() }.take(2).joinToString("") { it.take(1).uppercase() }
}
