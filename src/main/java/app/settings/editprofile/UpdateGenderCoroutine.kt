/*
 * After awaitReady(), sends the selected gender's key as the "gender" field; loading turns true
 * only on a non-null result, and dismiss runs either way.
 */
package app.settings.editprofile

import ext.dataOrNull

class UpdateGenderCoroutine(
    private val viewModel: SettingsEditProfileViewModel
) {
    suspend fun run() {
        viewModel.awaitReady()
        val gender = viewModel.genderLive.value!!
        viewModel.profileRepository.updateProfile(mapOf("gender" to gender.key))
            .dataOrNull()?.let {
                viewModel.loading.value = true
            }
        viewModel.dismiss()
    }
}
