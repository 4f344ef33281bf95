/*
 * After awaitReady(), sends emailText as the "email" profile field, then dismisses.
 */
package app.settings.editprofile

import ext.dataOrNull

class UpdateEmailCoroutine(
    private val viewModel: SettingsEditProfileViewModel
) {
    suspend fun run() {
        viewModel.awaitReady()
        val email = viewModel.emailText.value!!
        viewModel.profileRepository.updateProfile(mapOf("email" to email))
            .dataOrNull()?.let {
                viewModel.loading.value = true
            }
        viewModel.dismiss()
    }
}
