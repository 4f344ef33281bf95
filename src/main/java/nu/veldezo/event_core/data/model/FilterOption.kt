package nu.veldezo.event_core.data.model

/** One choice of a ranking filter; [value] is what the results request sends. */
data class FilterOption(@JvmField val value: String)
