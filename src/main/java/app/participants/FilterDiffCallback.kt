package app.participants

import adapters.KeyDiffCallback
import nu.veldezo.event_core.data.model.Race
import participants.FilterAdapter

/** Compares the races [adapter] shows with [newItems]. */
class FilterDiffCallback(adapter: FilterAdapter, newItems: List<Race>) : KeyDiffCallback<Race>(adapter.items, newItems, Race::id)
