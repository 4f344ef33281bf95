package app.ui.handlers

import nu.veldezo.event_core.feature.events_filter_map.filter.EventFilterKey

/** One row of the event filter sheet: its key and the filter's current value for it. */
data class FilterItem(@JvmField val key: EventFilterKey, @JvmField val value: Any?)
