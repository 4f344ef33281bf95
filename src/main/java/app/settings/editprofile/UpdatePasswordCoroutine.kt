/*
 * After awaitReady(), sends the current and new password texts in one update as "old_password" and
 * "new_password", then dismisses.
 */
package app.settings.editprofile

import ext.dataOrNull

class UpdatePasswordCoroutine(
    private val viewModel: SettingsEditProfileViewModel
) {
    suspend fun run() {
        viewModel.awaitReady()
        val passwordText = viewModel.passwordText.value!!
        val genderText = viewModel.newPasswordText.value!!
        viewModel.profileRepository.updateProfile(
            mapOf(
                "old_password" to passwordText,
                "new_password" to genderText,
            )
        ).dataOrNull()?.let {
                // Runs only when dataOrNull() gives a non-null result; the dismiss below runs in
                // both cases.
                viewModel.loading.value = true
            }
        viewModel.dismiss()
    }
}
