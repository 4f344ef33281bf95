/*
 * Sends a password reset for the entered email between showLoading and stopLoading, and sets
 * resetPasswordSuccess to true only when data comes back.
 */
package auth

import ext.dataOrNull
import network.runRequest

internal suspend fun SportIdViewModel.resetPasswordCoroutine() {
    showLoading()
    val repository = sportIdRepository
    val email = emailInput.value!!
    val result = runRequest {
        repository.resetPassword(email)
    }
    result.dataOrNull()?.let {
        resetPasswordSuccess.value = true
    }
    stopLoading()
}
