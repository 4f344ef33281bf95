package app.eventlist

import adapters.KeyDiffCallback
import nu.veldezo.event_core.data.model.Event

/** Reads the old list from adapter.items, so it must be used before items is replaced. */
class CategoryDiffCallback(adapter: CategoryListAdapter, newItems: List<Event>) : KeyDiffCallback<Event>(adapter.items, newItems, Event::id)
