package nu.veldezo.event_core.data.model

/** The points of interest of a race, as last fetched. */
data class PoiCache(val raceId: Long, val pois: List<Poi>)
