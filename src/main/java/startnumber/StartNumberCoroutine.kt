/*
 * Wraps ProfileStartNumberViewModel.disconnect as a suspend function that a view model scope can
 * launch; the scope argument is not used.
 */
package startnumber

import app.profile2.ProfileStartNumberViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Disconnects the profile's start number. */
class StartNumberCoroutine(
    private val viewModel: ProfileStartNumberViewModel,
    continuation: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = viewModel.disconnect()
}
