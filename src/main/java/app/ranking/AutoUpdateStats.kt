package app.ranking

import kotlinx.coroutines.delay
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Race

/**
 * Updates the participant stats every second, so time fields are always up to date
 */
suspend fun RankingViewModel.autoUpdateStats(participant: Participant, race: Race) {
    // Loops until the calling coroutine is cancelled. The delay is where cancellation takes
    // effect.
    while (true) {
        _stats.value = participant.calculateProgress() to race.state

        delay(1000)
    }
}
