package racelist

import adapters.KeyDiffCallback
import nu.veldezo.event_core.data.model.Race

/** Compares the races [adapter] shows with [newRaces] by id. */
class RaceListDiffCallback(adapter: RaceListAdapter, newRaces: List<Race>) : KeyDiffCallback<Race>(adapter.items, newRaces, Race::id)
