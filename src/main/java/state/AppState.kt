package state

import nu.veldezo.shared.data.model.NetworkError
import observers.EventLiveData

/** App-wide state: the errors to show to the user. */
object AppState {
    val userEvents = EventLiveData<NetworkError>()
}
