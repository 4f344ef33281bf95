package nu.veldezo.sportid.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date
import nu.veldezo.shared.data.model.Gender
import nu.veldezo.shared.data.model.Images

/** A Sport-ID account. */
@JsonClass(generateAdapter = true)
data class User(
    val id: Long,
    @Json(name = "first_name") val firstName: String,
    @Json(name = "last_name") val lastName: String,
    @Json(name = "date_of_birth") val dateOfBirth: Date?,
    val email: String?,
    val country: String?,
    val gender: Gender?,
    val avatar: Images,
    val age: Int?,
)
