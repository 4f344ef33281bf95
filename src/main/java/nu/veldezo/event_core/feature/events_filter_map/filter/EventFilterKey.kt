package nu.veldezo.event_core.feature.events_filter_map.filter

/** The rows of the event filter sheet. */
enum class EventFilterKey {
    SPORT,
    DATE,
    COUNTRY,
    DISTANCE,
    STATE
}
