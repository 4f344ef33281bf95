/*
 * Uploads avatar bytes in viewModelScope after awaitReady, discards the result, then calls
 * dismiss.
 */
package app.profile.setup

import androidx.lifecycle.viewModelScope
import ext.dataOrNull
import kotlinx.coroutines.launch

fun ProfileSetupViewModel.updateAvatar(bytes: ByteArray) {
    viewModelScope.launch {
        awaitReady()

        profileRepository.updateAvatar(bytes).dataOrNull()

        dismiss()
    }
}
