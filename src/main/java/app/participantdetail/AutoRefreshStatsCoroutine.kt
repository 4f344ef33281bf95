package app.participantdetail

import kotlinx.coroutines.delay

class AutoRefreshStatsCoroutine(private val viewModel: ParticipantDetailViewModel) {

    // Refreshes the stats every second until the job is cancelled
    suspend fun run() {
        while (true) {
            viewModel.refreshStats()
            // The delay is where cancellation ends this otherwise endless loop.
            delay(1000)
        }
    }
}
