package app.profile

import app.api.LoaderHolder
import nu.veldezo.event_core.feature.profile.ProfileViewModel

/**
 * Shows the loading state while the loader runs
 */
suspend fun ProfileViewModel.logout() {
    loading.value = true
    // With no loader instance, loading turns true and then false at once.
    LoaderHolder.instance?.loadAsync()
    loading.value = false
}
