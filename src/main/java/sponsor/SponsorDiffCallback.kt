package sponsor

import adapters.KeyDiffCallback
import nu.veldezo.event_core.data.model.Sponsor

/** Compares the adapter's sponsors with [newItems] by id. */
class SponsorDiffCallback(adapter: SponsorAdapter, newItems: List<Sponsor>) : KeyDiffCallback<Sponsor>(adapter.items, newItems, Sponsor::id)
