/*
 * A suspend function object that, when invoked, asks the view model for the races.
 */
package app.participants

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class LoadRacesCoroutine(private val viewModel: FindParticipantsViewModel, continuation: Continuation<Unit>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.getRaces()
}
