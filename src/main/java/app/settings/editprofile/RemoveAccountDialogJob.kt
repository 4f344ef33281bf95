package app.settings.editprofile

import nu.veldezo.event_core.feature.settings.editprofile.SettingsEditProfileFragment

class RemoveAccountDialogJob(private val fragment: SettingsEditProfileFragment) {
    suspend fun invokeSuspend() {
        // navController.k() runs only after deleteAndLogout returns, between the begin and end
        // action calls.
        fragment.viewModel.beginAction()
        fragment.eventViewModel.deleteAndLogout()
        fragment.viewModel.endAction()

        fragment.navController.k()
    }
}
