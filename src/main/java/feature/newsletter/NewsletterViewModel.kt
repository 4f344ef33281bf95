/*
 * Handles the newsletter sign-up button. After awaitReady returns, it fetches the profile, sets
 * signUpSuccess to true when a profile comes back, and then dismisses.
 */
package feature.newsletter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.repository.ProfileApi
import base.DismissHandler
import ext.copyLiveData
import ext.dataOrNull
import kotlinx.coroutines.launch

class NewsletterViewModel(private val profileRepository: ProfileApi) :
    DismissHandler() {

    private val mutableSignUpSuccess = MutableLiveData<Boolean>()
    val signUpSuccess: LiveData<Boolean> = mutableSignUpSuccess.copyLiveData()

    /**
     * Each click launches its own coroutine in viewModelScope, which is cancelled when the view
     * model is cleared.
     */
    fun onSignUpClicked() {
        viewModelScope.launch {
            awaitReady()

            // Fetch the profile
            val profile = profileRepository.getProfile(true).dataOrNull()
            // A failed or empty profile result leaves signUpSuccess untouched, but dismiss still
            // runs, so the screen closes either way.
            if (profile != null) {
                mutableSignUpSuccess.value = true
            }

            dismiss()
        }
    }
}
