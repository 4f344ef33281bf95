package nu.veldezo.event_core.data.model

/** The stage of a race: not started, running or over. */
enum class RaceState {
    BEFORE,
    DURING,
    AFTER
}
