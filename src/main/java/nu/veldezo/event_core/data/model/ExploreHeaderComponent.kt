package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonClass

/** The explore tab's highlight: an image with a title and subtitle. */
@JsonClass(generateAdapter = true)
data class ExploreHeaderComponent(val title: String?, val subtitle: String?, val imageUrl: String?)
