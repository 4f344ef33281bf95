package nu.veldezo.event_core.data.model

import androidx.room.Entity

/** The last results of a ranking in an event, shown when a new request fails. */
@Entity(tableName = "ranking_results", primaryKeys = ["rankingId", "eventId"])
data class CachedResults(
    val rankingId: Long,
    val eventId: Long,
    val results: RankingPagedCollection,
)
