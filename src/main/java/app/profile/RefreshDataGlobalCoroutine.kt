/*
 * Refreshes the view model's data and then loads its global data, in that order, within the
 * calling coroutine.
 */
package app.profile

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class RefreshDataGlobalCoroutine(private val viewModel: ProfileViewModel, continuation: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.refreshData()
        viewModel.loadGlobalData()
    }
}
