package app.participantdetail

import app.analytics.AnalyticsRequest
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.map
import app.analytics.AnalyticsEvent
import app.repository.ParticipantsRepository
import app.repository.ProfileApi
import base.DismissHandler
import event.ParticipantInfo
import ext.copyLiveData
import ext.createMutableLiveData
import ext.distinctBoolean
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Job
import observers.EventLiveData

/**
 * State for the participant detail screen. The continuation classes add behaviour to it as
 * extension functions.
 */
class ParticipantDetailViewModel constructor(
    val profileRepository: ProfileApi,
    val participantsRepository: ParticipantsRepository,
    val analytics: SenderHolder,
) : DismissHandler()
{
    /**
     * Currently observed participant id
     */
    val participantIdState = MutableLiveData<Long>()

    /**
     * Currently observed participant
     */
    @JvmField
    val participant = Transformations.switchMap(participantIdState) { id ->
        Transformations.distinctUntilChanged(participantsRepository.observeParticipant(id))
    }

    /**
     * True while the sheet shows its spinner in place of the content
     */
    @JvmField
    val isLoading = MutableLiveData<Boolean>()

    /**
     * Set by a click on the open button
     */
    @JvmField
    val openTrigger = MutableLiveData<Boolean>()

    private val thisIsMeState = EventLiveData<Boolean>()
    val thisIsMe: EventLiveData<Boolean> = thisIsMeState

    /**
     * Stats calculated from the current participant, see [refreshStats]
     */
    private val statsState = MutableLiveData<ParticipantInfo>()
    val stats: LiveData<ParticipantInfo> = statsState

    /**
     * Countdown to the participant's start time, split into time units
     */
    val countdown = MutableLiveData<Map<TimeUnit, Int>>()

    /**
     * Set every second while the during timer runs
     */
    val currentParticipant = MutableLiveData<String>()

    /**
     * True unless the participant is marked as the linked participant
     */
    val isNotFinished = participant.map { p -> !(p?.is_linked_participant ?: false) }

    val isBusyState = MutableLiveData<Boolean>()
    /**
     * Continuations write isBusyState and isWaitingState directly, while observers read isBusy and
     * isWaiting.
     */
    val isBusy = isBusyState.copyLiveData()

    val isWaitingState = MutableLiveData<Boolean>()
    val isWaiting = isWaitingState.copyLiveData()

    private val timerState = createMutableLiveData()
    val timerLive = timerState.distinctBoolean()

    fun trackShowRankingsClick(participantId: Long)
    {
        analytics.sender.track(AnalyticsRequest("participant_detail_click_show_rankings",
            AnalyticsEvent.ParticipantEvent2(participantId)))
    }

    fun setThisIsMe(newValue: Boolean)
    {
        // Setting LiveData.value must happen on the main thread.
        thisIsMeState.value = newValue
    }

    /**
     * Jobs of the participant retrieval and the before and during timers
     */
    var participantJob: Job? = null
    var beforeTimerJob: Job? = null
    var duringTimerJob: Job? = null

    /**
     * Recalculates [stats] from the current participant, if there is one
     */
    fun refreshStats()
    {
        // participant.value only updates while participant has an active observer, so without one
        // this leaves stats unchanged.
        participant.value?.let { statsState.value = it.calculateProgress() }
    }

    /**
     * Cancels the before and during timers
     */
    fun cancelTimers()
    {
        // Each job is nulled after cancelling, so calling this when no timer is running does
        // nothing.
        beforeTimerJob?.cancel()
        beforeTimerJob = null
        duringTimerJob?.cancel()
        duringTimerJob = null
    }

    val dismissEvent = EventLiveData<Unit>()

    /**
     * Fetches the participant with [participantId] and recalculates [stats]
     */
    suspend fun refreshStats(participantId: Long)
    {
        with(RetrieveParticipantContinuation()) { retrieveParticipant(participantId) }
        refreshStats()
    }
}
