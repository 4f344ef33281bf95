package nu.veldezo.shared.data.network

/** The outcome of a network call. */
enum class Status {
    SUCCESS,
    ERROR
}
