package nu.veldezo.shared.data.model

import com.squareup.moshi.JsonClass

/** One page of a list: its [items] and the links to the other pages. */
@JsonClass(generateAdapter = true)
data class PagedCollection<T>(
    val pagination: Pagination?,
    val items: List<T> = emptyList(),
)
