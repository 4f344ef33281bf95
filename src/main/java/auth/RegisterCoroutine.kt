/*
 * Registers an account from the view model's inputs and posts the outcome to registerResult. It
 * shows loading, reorders the birth date and sends the request through registerRemote when the
 * connectivity flag reports online, or through registerLocal otherwise. When data comes back, it
 * saves the remember-me choice, then the token, and ends with stopLoading.
 */
package auth

import ext.dataOrNull
import ext.editPreferences
import network.runRequest
import preferences.AuthTokenEdit
import preferences.PreferencesHolder
import preferences.RememberMeEdit
import state.RegisterResult

internal suspend fun SportIdViewModel.registerCoroutine() {
    showLoading()
    val repository = sportIdRepository
    // Every input is read with !!, so this must run only after register() has checked that the
    // fields are filled.
    val firstName = firstNameInput.value!!
    val lastName = lastNameInput.value!!
    val birthDate = birthDateInput.value!!.let {
        // Reverses the order of the dash-separated date parts
        val parts = it.split("-", limit = 3)
        // For example, 31-05-1990 becomes 1990-05-31. With limit 3, any further dashes stay in the
        // last part, and text with fewer than three parts passes through unchanged.
        if (parts.size == 3) {
            "${parts[2]}-${parts[1]}-${parts[0]}"
        } else it
    }
    val country = country.value?.alpha3
    val email = emailInput.value!!
    val password = passwordInput.value!!
    val result = if (repository.connectivity.isOnline) {
        runRequest { repository.registerRemote(email, password, birthDate, country, firstName, lastName) }
    } else {
        runRequest { repository.registerLocal(email, password, birthDate, country, firstName, lastName) }
    }
    // When the request yields no data, nothing is saved and registerResult keeps its previous
    // value.
    result.dataOrNull()?.also {
        val rememberMe = rememberMe.value!!
        PreferencesHolder.defaultPreferences.editPreferences {
            RememberMeEdit(rememberMe)(this)
        }
        // Success is posted only when the response carries an apiToken, which is stored first;
        // without one the result is an Error holding the current email.
        registerResult.value = it.apiToken?.let { apiToken ->
            PreferencesHolder.defaultPreferences.editPreferences {
                AuthTokenEdit(apiToken)(this)
            }
            RegisterResult.Success
        } ?: RegisterResult.Error(emailInput.value)
    }
    stopLoading()
}
