package following

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.event.EventHolder
import app.participants.ParticipantsAnalyticsSender
import app.repository.ParticipantsRepository
import base.DismissHandler
import ext.dataOrNull
import nu.veldezo.event_core.data.model.Participant
import observers.EventLiveData

/** The participants the user follows, kept in Room and refreshed from the server. */
class FollowingViewModel(
    private val participantsRepository: ParticipantsRepository,
    val analytics: ParticipantsAnalyticsSender
) : DismissHandler() {

    /** A participant picked from the list. */
    val selected = EventLiveData<Participant>()

    val followedParticipants: LiveData<List<Participant>> =
        participantsRepository.observeParticipants().map { list -> list.filter { it.is_following } }

    val isEmpty: LiveData<Boolean> = followedParticipants.map { it.isEmpty() }

    val isLoading = MutableLiveData<Boolean>()

    /** Shown without a selected event, when participants can't be added. */
    val banner: LiveData<Boolean> = MutableLiveData(!EventHolder.hasSelectedEvent())

    /** The navigation action of the way picked to follow someone: scan a QR code or find the participant. */
    val follow = EventLiveData<Int>()

    suspend fun fetchFollowing() {
        isLoading.value = true
        participantsRepository.retrieveFollowing().dataOrNull()
        isLoading.value = false
    }
}
