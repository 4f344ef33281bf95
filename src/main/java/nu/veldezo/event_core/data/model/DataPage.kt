package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonClass
import nu.veldezo.shared.data.model.Pagination

/** One page of a list that the event API sends under `data`, with the links to the other pages. */
@JsonClass(generateAdapter = true)
data class DataPage<T>(
    val pagination: Pagination?,
    val data: List<T> = emptyList(),
)
