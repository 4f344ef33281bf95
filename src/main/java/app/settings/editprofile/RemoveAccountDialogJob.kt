package app.settings.editprofile

import nu.veldezo.event_core.feature.settings.editprofile.SettingsEditProfileFragment

class RemoveAccountDialogJob(private val fragment: SettingsEditProfileFragment) {
    suspend fun invokeSuspend() {
        // navigateUp runs only after deleteAndLogout returns and the work has ended.
        fragment.viewModel.awaitReady()
        fragment.eventViewModel.deleteAndLogout()
        fragment.viewModel.dismiss()

        fragment.navController.navigateUp()
    }
}
