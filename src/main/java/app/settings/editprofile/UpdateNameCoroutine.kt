/*
 * After awaitReady(), sends title and subtitle together in one update as "first_name" and
 * "last_name", then dismisses.
 */
package app.settings.editprofile

import ext.dataOrNull

class UpdateNameCoroutine(
    private val viewModel: SettingsEditProfileViewModel
) {
    suspend fun run() {
        viewModel.awaitReady()
        // Both values must be set, or a !! throws before any request is sent.
        val title = viewModel.title.value!!
        val subtitle = viewModel.subtitle.value!!
        viewModel.profileRepository.updateProfile(mapOf("first_name" to title, "last_name" to subtitle))
            .dataOrNull()?.let {
                viewModel.loading.value = true
            }
        viewModel.dismiss()
    }
}
