package network

import nu.veldezo.shared.data.model.NetworkError
import nu.veldezo.shared.data.network.Status

/** The result of a network call: its [status], the [data] on success, the [error] otherwise. */
data class Resource<out T>(
    val status: Status,
    val data: T?,
    val error: NetworkError?,
    val message: String?
)
