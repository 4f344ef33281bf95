package errors

import nu.veldezo.shared.data.model.NetworkError
import state.AppState

/** Hands the errors of network calls to the screens, through [AppState.userEvents]. */
class ErrorHandler {
    fun handle(error: NetworkError) {
        AppState.userEvents.postValue(error)
    }

    companion object {
        val instance = ErrorHandler()
    }
}
