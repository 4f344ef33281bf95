/*
 * Logs in with the entered email and password, showing the loader around the request, then sets
 * LOGGED_IN or a password error.
 */
package auth

import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import ext.dataOrNull
import network.runRequest
import state.ScreenState

internal suspend fun SportIdViewModel.loginCoroutine() {
    showLoading()
    // The !! throws if either input was never set.
    val email = emailInput.value!!
    val password = passwordInput.value!!
    val result = runRequest { sportIdRepository.login(email, password) }
    if (result.dataOrNull() != null) {
        screenStateMutable.value = ScreenState.LOGGED_IN
    } else {
        passwordError.value = R.string.login_error_failed
    }
    stopLoading()
}
