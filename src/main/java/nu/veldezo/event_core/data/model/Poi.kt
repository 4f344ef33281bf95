package nu.veldezo.event_core.data.model

/** A point of interest on a race's map. */
data class Poi(val title: String, val subtitle: String)
