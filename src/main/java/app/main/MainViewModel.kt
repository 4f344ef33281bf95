package app.main

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.analytics.AnalyticsRequest
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import app.analytics.AnalyticsEvent
import app.event.EventHolder
import app.repository.EventRepository
import app.repository.ParticipantsRepository
import app.repository.ProfileApi
import base.DismissHandler
import ext.dataOrNull
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.FollowingParticipants
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.NotificationAction
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.feature.event_main.EventMainActivity
import nu.veldezo.shared.data.model.NetworkError
import observers.EventLiveData
import preferences.PreferencesHolder
import repository.TokenRepository
import state.AppState

/** The state every screen of an event shares: the profile, participant updates and what a push message or link opens. */
class MainViewModel(
    val eventsRepository: EventRepository,
    val participantsRepository: ParticipantsRepository,
    private val profileRepository: ProfileApi,
    val pushTokenRepository: TokenRepository,
    @JvmField val analytics: AnalyticsTracker,
) : DismissHandler() {

    val profile: LiveData<Profile?> = profileRepository.observeProfile().asLiveData()

    val linkedParticipant: LiveData<Participant?> = profile.map { it?.participant }

    val mutableParticipant = EventLiveData<Participant>()

    /** Participants whose state changed, e.g. by a follow or unfollow. */
    val participant: EventLiveData<Participant> = mutableParticipant

    /** The participant a link or push message opens. */
    val participantLink = EventLiveData<Participant>()

    /** Emits when the profile has to be set up first. */
    val isLoading = EventLiveData<Boolean>()

    private val mutablePushAction = MutableLiveData<NotificationAction>()
    val pushAction: LiveData<NotificationAction> = mutablePushAction

    /** Where the overview's screens go next: a destination, a route or another activity. */
    val navigation = MutableLiveData<NavDirections>()
    val destination = MutableLiveData<Int>()
    val intents = MutableLiveData<Intent>()
    val selectedTab = EventLiveData<Int>()

    val showError: LiveData<NetworkError> = AppState.userEvents

    val exceptions = EventLiveData<Throwable>()

    /** Brings the followed participants of all events up to date while observed. */
    val eventSync: LiveData<FollowingParticipants?> = liveData { emit(participantsRepository.retrieveFollowing(-1L).dataOrNull()) }

    fun setAnalyticsAppProperties(context: Context) {
        analytics.tracker.setUserProperty(AnalyticsRequest("app_id", context.packageName))
    }

    fun setAnalyticsProfile(profile: Profile?) {
        analytics.tracker.track(AnalyticsRequest("signed_in", AnalyticsEvent.SignedInEvent(profile != null)))
    }

    /** Loads the selected event again, in place of the cached one; without one there is nothing to load. */
    fun launchViewModelJob() {
        val eventId = EventHolder.getSelectedEventId()
        if (eventId != -1L) viewModelScope.launch { eventsRepository.retrieveEvent(eventId).dataOrNull() }
    }

    fun handleParticipantDeepLink(participantId: Long) {
        viewModelScope.launch {
            val participant = participantsRepository.getParticipant(participantId)
                ?: participantsRepository.fetchParticipant(participantId).dataOrNull()
            if (participant != null) {
                participantLink.value = participant
            }
        }
    }

    /** A push message's [category] opened the app: the participant's or the article's screen. */
    fun handleNotificationType(notificationId: Long, category: String, participant: Participant?, articleId: Long?) {
        val action = when (category) {
            "participant_passed", "participant_started" ->
                participant?.let { NotificationAction.LiveTracking(it.id, it.race_id) }
            "participant_finished" -> participant?.let { NotificationAction.ParticipantResult(it.id) }
            "article" -> articleId?.let { NotificationAction.Article(it) }
            "official_results" -> NotificationAction.OfficialResults
            else -> null
        }
        if (action != null) {
            setPushEvent(notificationId, action)
        }
    }

    fun setPushEvent(notificationId: Long, action: NotificationAction) {
        mutablePushAction.value = action
    }

    fun logout() {
        PreferencesHolder.defaultPreferences.edit().remove("token").apply()
        viewModelScope.launch { profileRepository.clear() }
    }

    /** Events whose favourite state changed, and the event the user selected. */
    val mutableEvent = EventLiveData<Event>()
    val selectedEvent: EventLiveData<Event> = mutableEvent

    /** The selected event as stored. */
    val event = eventsRepository.eventDao.getEvent(EventHolder.getSelectedEventId())

    /** The selected event's logo. */
    val logoUrl: LiveData<String?> = eventsRepository.eventDao.getEvent(EventHolder.getSelectedEventId()).map { it?.logoUrl }

    /** Makes [event] the selected one and opens its screens. */
    fun selectEvent(context: Context, event: Event) {
        selectedEvent.value = event
        openEvent(context, eventsRepository, event)
    }

    /** Saves [event] as a favourite, or no longer. */
    fun onEventClick(context: Context, event: Event) {
        viewModelScope.launch { ToggleFavoriteEventJob(this@MainViewModel, event).invokeSuspend() }
    }

    /** Races of the selected event changed: screens that list them load them again. Pending from the start, so the first such screen loads them. */
    val raceChanged = EventLiveData<Unit>().apply { value = Unit }

    /** Follows [participant], or stops following a followed one; [onComplete] runs once the request is done, whatever its result. */
    fun toggleFollow(context: Context, participant: Participant, onComplete: () -> Unit) {
        viewModelScope.launch {
            ToggleFollowParticipantJob(this@MainViewModel, participant).invokeSuspend()
            onComplete()
        }
    }

    companion object {
        /** Makes [event] the selected event and opens its screens. */
        fun openEvent(context: Context, eventRepository: EventRepository, event: Event) {
            eventRepository.selectedEventStore.select(event.id)
            val intent = if (context is Activity) EventMainActivity.createIntent(context, event) else {
                EventHolder.selectedEvent = event
                Intent(context, EventMainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    /** Deletes the account, then signs out once it is gone. */
    suspend fun deleteAndLogout() {
        if (profileRepository.deleteProfile().dataOrNull() != null) {
            logout()
        }
    }

    /** True once the profile has a linked participant: sheets that ask for one close. */
    val requestDismiss: LiveData<Boolean> = profile.map { it?.participant != null }

    /** Reloads the profile that the setup changed. */
    fun onProfileSetupFinished() {
        viewModelScope.launch { profileRepository.refreshProfile() }
    }
}
