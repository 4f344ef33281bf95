package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonClass

/** A link to the event's page on a social network. */
@JsonClass(generateAdapter = true)
data class SocialLink(@JvmField val name: String, @JvmField val url: String, @JvmField val icon: Icon?)
