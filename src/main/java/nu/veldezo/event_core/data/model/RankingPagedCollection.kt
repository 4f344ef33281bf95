/*
 * Holds one page of ranking participants together with its pagination and ranking metadata.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonClass
import nu.veldezo.shared.data.model.Pagination

/**
 * Only items has a default, an empty list, which is used when the JSON omits items.
 */
@JsonClass(generateAdapter = true)
public data class RankingPagedCollection(
    val pagination: Pagination?,
    val rankingMeta: RankingMeta,

    val items: List<Participant> = emptyList()
) {
    // The string form uses the JSON field names
    override fun toString(): String =
        "RankingPagedCollection(pagination=$pagination, ranking_meta=$rankingMeta, items=$items)"
}
