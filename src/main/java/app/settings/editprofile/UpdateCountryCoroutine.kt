/*
 * After awaitReady(), sends the selected country's alpha3 code as the "country" profile field,
 * then dismisses.
 */
package app.settings.editprofile

import ext.dataOrNull

class UpdateCountryCoroutine(
    private val viewModel: SettingsEditProfileViewModel
) {
    suspend fun run() {
        viewModel.awaitReady()
        // The !! throws if no country is selected, before any request is sent.
        val country = viewModel.countryLive.value!!
        viewModel.profileRepository.updateProfile(mapOf("country" to country.alpha3))
            .dataOrNull()?.let {
                viewModel.loading.value = true
            }
        viewModel.dismiss()
    }
}
