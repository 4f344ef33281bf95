/*
 * Shows the loading state, asks the selfie repository through apiCall to remove the selfie, then
 * clears the loading state.
 */
package selfie

import ext.apiCall
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import selfie2.SelfieActionViewModel

/** Removes the selfie [selfieId], with the loading state shown meanwhile. */
class SelfieActionCoroutine(
    private val viewModel: SelfieActionViewModel,
    private val selfieId: Long,
    continuation: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = with(viewModel) {
        loadingData.value = true
        apiCall { selfieRepository.removeSelfie(selfieId) }
        // The loading state is cleared after apiCall returns, whatever its result.
        loadingData.value = false
    }
}
