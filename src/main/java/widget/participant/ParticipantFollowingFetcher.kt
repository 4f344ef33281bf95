package widget.participant

import ext.dataOrNull
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * awaitReady and dismiss bracket the fetch. dataOrNull keeps a failed result from skipping
 * dismiss.
 */
class ParticipantFollowingFetcher(
    private val viewModel: ParticipantWidgetViewModel,
    private val userId: Long,
    continuation: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = with(viewModel) {
        // Start refreshing
        awaitReady()

        // Fetch up-to-date following participants
        participantsRepository.retrieveFollowing(userId).dataOrNull()

        // Stop refreshing
        dismiss()
    }
}
