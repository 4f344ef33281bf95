package app.ranking

import androidx.recyclerview.widget.DiffUtil
import nu.veldezo.event_core.data.model.Ranking
import ranking.RaceAdapter

class RaceDiffCallback(
    private val adapter: RaceAdapter,
    private val newRankings: List<Ranking>
) : DiffUtil.Callback() {
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        adapter.items[oldItemPosition].id == newRankings[newItemPosition].id

    override fun getOldListSize() = adapter.items.size

    override fun getNewListSize() = newRankings.size

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        adapter.items[oldItemPosition] == newRankings[newItemPosition]
}
