/*
 * After awaitReady(), passes roleLive's current value to updateRole; loading turns true only on a
 * non-null result, then dismisses.
 */
package app.settings.editprofile

import ext.dataOrNull

class UpdateRoleCoroutine(
    private val viewModel: SettingsEditProfileViewModel
) {
    suspend fun run() {
        viewModel.awaitReady()
        val role = viewModel.roleLive.value
        viewModel.profileRepository.updateRole(role).dataOrNull()?.let {
            viewModel.loading.value = true
        }
        viewModel.dismiss()
    }
}
