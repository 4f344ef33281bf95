package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonClass

/** A partner of the event: its name as [id], its logo and its website. */
@JsonClass(generateAdapter = true)
data class Sponsor(val id: String, val imageUrl: String?, val url: String?)
