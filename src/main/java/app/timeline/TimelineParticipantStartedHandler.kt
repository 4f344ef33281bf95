package app.timeline

import app.eventmain.NavigationIdsHelper
import nu.veldezo.event_core.data.model.ListUpdate
import nu.veldezo.event_core.feature.timeline.TimelineFragment

/**
 * Click callback for a "participant started" update.
 *
 * Tracks the live tracking click and navigates to live tracking of the participant.
 */
class TimelineParticipantStartedHandler(private val timelineFragment: TimelineFragment) : Function1<Any, Unit> {

    override fun invoke(update: Any) {
        // Throws ClassCastException for any other update type, so this handler only fits
        // participant-started updates.
        val participantStarted = update as ListUpdate.ParticipantStarted
        TimelineFragment.viewModelOf(timelineFragment).trackLiveTrackingClick()
        val navController = timelineFragment.navController
        val participant = participantStarted.participant
        // Navigates by participant id and race id, not by the participant's destination used by
        // the list click handler.
        NavigationIdsHelper.navigateWithIds(
            participant.id,
            participant.race_id,
            navController
        )
    }
}
