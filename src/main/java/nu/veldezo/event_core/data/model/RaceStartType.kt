package nu.veldezo.event_core.data.model

/** What a race's times are measured from: the starting gun or each participant's own start. */
enum class RaceStartType {
    GUNTIME,
    CHIPTIME
}
