/*
 * Polls the profile every five seconds for as long as the view model lives, and exposes the
 * profile only once it reports verified.
 */
package app.email.validation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.repository.ProfileApi
import base.DismissHandler
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

class EmailValidationViewModel(val profileRepository: ProfileApi) : DismissHandler() {

    /** Emits once the profile's email is verified. */
    val validationState = profileRepository.observeProfile().filter { it?.verified == true }.asLiveData()

    /** Whether a validation email is being sent. */
    val validationError = MutableLiveData(false)

    init {
        viewModelScope.launch {
            // The loop stops only when viewModelScope is cancelled as the view model is cleared.
            while (true) {
                profileRepository.refreshProfile()
                delay(5_000)
            }
        }
    }
}
