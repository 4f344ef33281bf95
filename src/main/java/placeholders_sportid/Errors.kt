// PLACEHOLDER (H-DATA)
package errors

import nu.veldezo.shared.data.model.NetworkError

class ErrorHandler {
    fun handle(error: NetworkError) {}
    companion object { val instance = ErrorHandler() }
}
