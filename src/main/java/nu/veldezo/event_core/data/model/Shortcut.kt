package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonClass

/** A custom shortcut of an event: a title and its text. */
@JsonClass(generateAdapter = true)
data class Shortcut(val id: Long, val title: String, val text: String?)
