package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonClass

/** The explore tab's content: the highlight, the races, the widgets and the featured articles. */
@JsonClass(generateAdapter = true)
data class Explore(
    val header: ExploreHeaderComponent?,
    val races: List<Race> = emptyList(),
    val widgets: List<ListShortcut> = emptyList(),
    val featured: List<ListUpdate.Featured> = emptyList(),
)
