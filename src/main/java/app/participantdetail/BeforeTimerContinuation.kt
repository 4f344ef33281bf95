/*
 * Publishes a countdown to the participant's start into the view model, recomputing it from the
 * clock about once a second and returning once the start time is reached.
 */
package app.participantdetail

import util.TimeAndImageUtils
import java.time.ZonedDateTime
import kotlin.math.max
import kotlinx.coroutines.delay
import nu.veldezo.event_core.data.model.Participant
import navigation.splitDuration

class BeforeTimerContinuation
{
    /**
     * Updates [ParticipantDetailViewModel.countdown] every second until the participant's start time
     */
    suspend infix fun Participant.startBeforeTimer(viewModel: ParticipantDetailViewModel)
    {
        while (true)
        {
            val startTs = TimeAndImageUtils.toEpochMilli(start)
            val nowTs = TimeAndImageUtils.toEpochMilli(ZonedDateTime.now())
            // Clamped at zero so a past start publishes a zero countdown once and exits; for
            // example, 2500 ms left publishes 2500, then about 1500 a second later.
            val diff = max(0L, startTs - nowTs)
            viewModel.countdown.value = diff.splitDuration()
            if (diff <= 0) break
            delay(1000)
        }
    }
}
