/*
 * Runs the settings view model's logout when invoked as a coroutine block.
 */
package settings

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Logs out from the settings. */
class SettingsCoroutine(
    private val viewModel: SettingsViewModel,
    continuation: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = viewModel.logout()
}
