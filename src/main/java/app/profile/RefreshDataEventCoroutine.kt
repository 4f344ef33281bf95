/*
 * Refreshes the view model's data, then starts participant loading when the given race state is
 * DURING or AFTER. For any other state, including null, it empties the participants list.
 */
package app.profile

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import nu.veldezo.event_core.data.model.RaceState

/**
 * Refresh data and, during or after the race, load the participants
 */
class RefreshDataEventCoroutine(
    private val viewModel: ProfileViewModel,
    private val raceState: RaceState?,
    continuation: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = with(viewModel) {
        refreshData()
        when (raceState) {
            RaceState.DURING,
            RaceState.AFTER,
            -> {
                // This is a separate launch, so invoke returns without waiting for participants to
                // load.
                viewModelScope.launch {
                    profileViewModelCoroutine()
                }
            }

            else -> {
                participants.value = emptyList()
            }
        }
        // Makes Unit the value of the with block, so invoke returns Unit as its function type
        // requires.
        Unit
    }
}
