/*
 * Sends the old and new passwords between showLoading and stopLoading, and sets
 * updatePasswordSuccess to true only when data comes back. Both inputs are read with !! and must
 * be set before this runs.
 */
package auth

import ext.dataOrNull
import network.runRequest

internal suspend fun SportIdViewModel.updatePasswordCoroutine() {
    showLoading()
    val repository = sportIdRepository
    val oldPassword = oldPasswordInput.value!!
    val newPassword = newPasswordInput.value!!
    val result = runRequest {
        repository.updatePassword(oldPassword, newPassword)
    }
    result.dataOrNull()?.let {
        updatePasswordSuccess.value = true
    }
    stopLoading()
}
