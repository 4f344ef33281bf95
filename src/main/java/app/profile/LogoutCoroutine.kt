/*
 * Sets the view model's isLoading to true, calls loadAsync on the shared loader when an instance
 * exists, then sets isLoading back to false.
 */
package app.profile

import app.api.LoaderHolder
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Shows the loading state while the loader runs
 */
class LogoutCoroutine(
    private val viewModel: ProfileViewModel,
    continuation: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = with(viewModel) {
        isLoading.value = true
        LoaderHolder.instance?.loadAsync()
        isLoading.value = false
    }
}
