/*
 * Backs the timeline screen by exposing LiveData for visibility, refresh state, the timeline
 * itself and the followed-participants state. Construction selects the current event, connects the
 * locally stored timeline to timelineMutable, records first-seen event ids and starts refreshData.
 * refreshData runs its fetches one after another in a single coroutine, keeping only pagination,
 * the unread flag and the visibility check from their results. Timeline content comes from the DAO
 * source, while loadNextPage appends pages by writing to timelineMutable directly.
 */
package app.timeline

import app.analytics.AnalyticsRequest
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsEvent
import base.DismissHandler
import app.event.EventHolder
import config.EventTypeChecker
import app.map.FlagHolder
import preferences.PreferencesHolder
import app.repository.EventRepository
import app.repository.NotificationsRepository
import app.repository.ParticipantsRepository
import app.repository.ProfileApi
import app.repository.TimelineRepository
import app.main.AnalyticsTracker
import ext.copyLiveData
import ext.dataOrNull
import ext.distinctBoolean
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.Timeline
import nu.veldezo.shared.data.model.Pagination
import nu.veldezo.sportid.data.model.AuthToken
import util.combineLatest

/**
 * Repositories are injected, while event selection and stored settings are read from the global
 * EventHolder and PreferencesHolder.
 */
class TimelineViewModel(
    private val eventConfigBridge: EventTypeChecker,
    private val eventRepository: EventRepository,
    internal val timelineRepository: TimelineRepository,
    private val participantsRepository: ParticipantsRepository,
    private val notificationsRepository: NotificationsRepository,
    private val profileRepository: ProfileApi,
    val analytics: AnalyticsTracker,
) : DismissHandler() {
    /**
     * Evaluated once at construction and re-evaluated only after a successful event count.
     */
    private val showTimelineMutable = MutableLiveData(shouldShowTimeline())
    val showTimeline: LiveData<Boolean> = showTimelineMutable

    private val eventSelectedMutable = MutableLiveData<Boolean>()
    /**
     * Only set, to true, in init when the selected event has not been seen before.
     */
    val eventSelected: LiveData<Boolean> = eventSelectedMutable.copyLiveData()

    private val loadingMutable = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = distinctBoolean(loadingMutable)

    private val errorMutable = MutableLiveData<Boolean>()
    val error: LiveData<Boolean> = distinctBoolean(errorMutable)

    private val refreshingMutable = MutableLiveData<Boolean>()
    val refreshing: LiveData<Boolean> = distinctBoolean(refreshingMutable)

    private val emptyMutable = MutableLiveData<Boolean>()
    val empty: LiveData<Boolean> = distinctBoolean(emptyMutable)

    /**
     * Whether the timeline should be shown; it is hidden in single-event mode unless the event config allows it.
     */
    private fun shouldShowTimeline(): Boolean =
        !PreferencesHolder.defaultPreferences.getBoolean("is_single_event", false) || eventConfigBridge.isSingleEvent()

    /**
     * Stays null until a timeline or next-page fetch succeeds, and is then overwritten by each
     * later success.
     */
    var pagination: Pagination? = null

    /**
     * Each DAO emission replaces the whole value, so a page appended by loadNextPage lasts only
     * until the store emits again.
     */
    internal val timelineMutable = MediatorLiveData<Timeline>()
    val timeline: LiveData<Timeline> = timelineMutable

    // Combines the followed participants with the user's profile
    val state: LiveData<FollowingState> = Transformations.map(
        combineLatest(
            participantsRepository.observeParticipants(),
            profileRepository.observeProfile().asLiveData(),
        ),
    ) { data -> FollowingState(data.second, data.first.orEmpty()) }

    init {
        eventRepository.selectedEventStore.select(EventHolder.getSelectedEventId())

        // Timeline from the local store
        val timelineFlow = timelineRepository.timelineDao.observe()

        // Forwards every stored timeline unchanged, including the first emission.
        timelineMutable.addSource(timelineFlow) { timelineMutable.value = it }

        // Remember the selected event and flag it the first time it is seen
        val selectedEventIds = PreferencesHolder.getSelectedEventIds().toMutableList()
        // If the saved ids are [3] and event 5 is selected, they become [3, 5] and eventSelected
        // fires; a later view model for event 5 changes nothing.
        if (!selectedEventIds.contains(EventHolder.getSelectedEventId())) {
            selectedEventIds.add(EventHolder.getSelectedEventId())
            PreferencesHolder.saveSelectedEventIds(selectedEventIds)

            eventSelectedMutable.value = true
        }

        // Load data
        refreshData()
    }

    /**
     * If a fetch returns no data, it is skipped and the remaining steps still run in order. Each
     * call starts a new coroutine.
     */
    fun refreshData() {
        viewModelScope.launch {
            beforeRefresh()

            retrieveNotifications()
            retrieveEvent()
            retrieveEventsCount()
            retrieveTimeline()

            refreshUserData()

            afterRefresh()
        }
    }

    private fun beforeRefresh() {
        refreshingMutable.value = true
    }

    private fun afterRefresh() {
        refreshingMutable.value = false
    }

    fun trackEventClick(eventId: Long) {
        analytics.tracker.track(AnalyticsRequest("timeline_click_event_update", AnalyticsEvent.UpdateEvent(eventId)))
    }

    fun trackLiveTrackingClick() {
        analytics.tracker.track(AnalyticsRequest("timeline_click_live_tracking", AnalyticsEvent.EventIdEvent()))
    }

    /**
     * Falls back to the stored "selected_event_id" when no event is selected, and passes -1 if
     * that is also missing.
     */
    private suspend fun retrieveEvent() {
        val eventId = EventHolder.selectedEvent?.id
            ?: PreferencesHolder.defaultPreferences.getLong("selected_event_id", -1L)
                .takeIf { it != -1L } ?: -1L

        eventRepository.retrieveEvent(eventId).dataOrNull
    }

    /**
     * Refreshes whether the timeline should be shown once the events have been loaded.
     */
    private suspend fun retrieveEventsCount() {
        // In single-event mode showTimeline keeps its initial value.
        if (eventConfigBridge.isSingleEvent()) return

        // The count itself is unused; any successful response triggers the visibility re-check.
        eventRepository.countEvents().dataOrNull?.let {
            showTimelineMutable.value = shouldShowTimeline()
        }
    }

    internal suspend fun retrieveTimeline() {
        timelineRepository.fetchTimeline().dataOrNull?.let {
            // Only pagination is kept here, and the items reach the screen through the DAO source.
            pagination = it.pagination
        }
    }

    private suspend fun retrieveNotifications() {
        notificationsRepository.fetchUnread().dataOrNull?.let {
            // The unread count is handed to FlagHolder.
            FlagHolder.setFlag(it.count)
        }
    }

    internal suspend fun refreshUserData() {
        // Holds refreshing at true for at least 500 ms longer before the user data is fetched.
        delay(500)

        // A missing "token" preference gives null, so the profile is not refreshed.
        val token = PreferencesHolder.defaultPreferences.getString("token", null)?.let {
            PreferencesHolder.moshi.adapter(AuthToken::class.java).fromJson(it)
        }
        if (token != null) {
            // Refresh the profile while signed in
            profileRepository.refreshProfile().dataOrNull
        }

        // Following is fetched whether or not a token is stored, and its result feeds state
        // through observeParticipants.
        participantsRepository.retrieveFollowing().dataOrNull
    }
}
