package app.ui.handlers

import adapters.KeyDiffCallback

/** Compares the filter sheet's current rows with [newItems]: a row is its key, its content the value. */
class FilterDiffCallback(adapter: EventFilterAdapter, newItems: List<FilterItem>) : KeyDiffCallback<FilterItem>(adapter.items, newItems, { it.key })
