package nu.veldezo.shared.data.model

import com.squareup.moshi.JsonClass

/** The total count and page links of a paged response. */
@JsonClass(generateAdapter = true)
data class Pagination(
    val total: Int,
    val links: Links?,
)
