package app.ranking

import adapters.KeyDiffCallback
import nu.veldezo.event_core.data.model.Ranking
import ranking.RaceAdapter

/** Compares the rankings [adapter] shows with [newRankings] by id. */
class RaceDiffCallback(adapter: RaceAdapter, newRankings: List<Ranking>) : KeyDiffCallback<Ranking>(adapter.items, newRankings, Ranking::id)
