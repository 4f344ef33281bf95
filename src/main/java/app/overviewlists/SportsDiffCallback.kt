package app.overviewlists

import adapters.KeyDiffCallback
import nu.veldezo.event_core.data.model.SportCount

/** Diff of the sports the adapter still holds against [newItems]: the same sport is the same item. */
class SportsDiffCallback(adapter: SportsAdapter, newItems: List<SportCount>) : KeyDiffCallback<SportCount>(adapter.sports, newItems, SportCount::sport)
