package app.settings.editprofile

import repository.UploadAvatarCall
import ext.apiCall
import ext.dataOrNull

class UpdateAvatarCoroutine(
    private val viewModel: SettingsEditProfileViewModel,
    private val avatar: ByteArray
) {
    suspend fun run() {
        viewModel.awaitReady()
        // Whatever the call returns is ignored, and finish() runs after it either way.
        UploadAvatarCall(viewModel.profileRepository, avatar).apiCall().dataOrNull()
        viewModel.finish()
    }
}
