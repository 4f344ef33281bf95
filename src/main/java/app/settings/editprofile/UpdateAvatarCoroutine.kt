/*
 * After awaitReady(), uploads the avatar bytes through the profile repository and then dismisses,
 * whatever the upload returns.
 */
package app.settings.editprofile

import ext.dataOrNull

class UpdateAvatarCoroutine(
    private val viewModel: SettingsEditProfileViewModel,
    private val avatar: ByteArray
) {
    suspend fun run() {
        viewModel.awaitReady()
        viewModel.profileRepository.updateAvatar(avatar).dataOrNull()
        viewModel.dismiss()
    }
}
