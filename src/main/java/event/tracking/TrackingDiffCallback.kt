package event.tracking

import adapters.KeyDiffCallback
import nu.veldezo.event_core.data.model.Participant

/** Diff between the cards a [TrackingListAdapter] shows and [newItems]. */
class TrackingDiffCallback(adapter: TrackingListAdapter, newItems: List<Participant>) : KeyDiffCallback<Participant>(adapter.items, newItems, Participant::id)
