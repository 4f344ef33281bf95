/*
 * After awaitReady(), sends birthDate as the "date_of_birth" profile field, then dismisses whether
 * or not the update succeeded.
 */
package app.settings.editprofile

import ext.dataOrNull
import java.time.format.DateTimeFormatter

class UpdateDateOfBirthCoroutine(
    private val viewModel: SettingsEditProfileViewModel
) {
    suspend fun run() {
        viewModel.awaitReady()
        val date = viewModel.birthDate.value!!
        // Month and day are zero-padded, so the seventh of March 1990 becomes "1990-03-07".
        val formatted = date.format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))
        viewModel.profileRepository.updateProfile(mapOf("date_of_birth" to formatted))
            .dataOrNull()?.let {
                viewModel.loading.value = true
            }
        viewModel.dismiss()
    }
}
