package nu.veldezo.event_core.data.model

/** The state of a participant, with the [RaceState] it belongs to. */
enum class ParticipantState(val raceState: RaceState) {
    BEFORE(RaceState.BEFORE),
    DURING(RaceState.DURING),
    AFTER(RaceState.AFTER),
    FINISHED(RaceState.AFTER)
}
