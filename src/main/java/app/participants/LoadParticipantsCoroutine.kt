package app.participants

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Loads the participants of a race, or of every race for a null [raceId]. */
class LoadParticipantsCoroutine(
    private val viewModel: FindParticipantsViewModel,
    private val raceId: Long?,
    continuation: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.loadParticipants(raceId)
}
