package nu.veldezo.event_core.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The first events of a category and how many the category holds in all. */
@JsonClass(generateAdapter = true)
data class EventCategoryCollection(
    val category: EventCategory,
    val events: List<Event> = emptyList(),
    @Json(name = "total_count") val totalCount: Int = 0,
)
