package nu.veldezo.event_core.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/** The filter values chosen for a ranking, passed to its results request. */
@Entity(tableName = "ranking_filters")
data class RankingFilter(
    @PrimaryKey val rankingId: Long,
    val values: Map<String, String>,
) {
    val hasData: Boolean
        get() = values.isNotEmpty()
}
