package nu.veldezo.event_core.data.model

/** The user's part in an event. */
enum class ProfileRole {
    PARTICIPANT,
    SUPPORTER,
    VOLUNTEER
}
