package app.profile

import nu.veldezo.event_core.feature.profile.ProfileViewModel

suspend fun ProfileViewModel.refreshDataGlobal() {
    // Global data loads only after refreshData returns.
    refreshData()
    loadGlobalData()
}
