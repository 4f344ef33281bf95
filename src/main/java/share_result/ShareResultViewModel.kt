/*
 * Holds the share screen state as LiveData. Setting participantId drives participant through a
 * switchMap, and participant in turn drives race through a second switchMap, so a new id
 * re-derives both through ShareResultSwitchFunction. isLoading and the two selfie flags are
 * written by the coroutines in this package, and each mutable flag has a separate read-side
 * LiveData for observers.
 */
package share_result

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import base.DismissHandler
import ext.copyLiveData
import ext.distinctBoolean
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Race
import app.repository.ParticipantsRepository
import app.repository.ProfileApi
import app.repository.RaceRepository

class ShareResultViewModel(profileRepository: ProfileApi, participantsRepository: ParticipantsRepository, raceRepository: RaceRepository) : DismissHandler() {
    val profileRepository: ProfileApi
    val participantsRepository: ParticipantsRepository
    val raceRepository: RaceRepository
    val participantId: MutableLiveData<Long>
    val participant: LiveData<Participant>
    val isLoading: MutableLiveData<Boolean>
    @JvmField
    val isLoadingData: LiveData<Boolean>
    @JvmField
    val shareEnabled: MutableLiveData<Boolean>
    val shareEnabledData: LiveData<Boolean>
    val showSelfieDenied: MutableLiveData<Boolean>
    val showSelfieDeniedData: LiveData<Boolean>
    val showSelfieAllowed: MutableLiveData<Boolean>
    val showSelfieAllowedData: LiveData<Boolean>
    val race: LiveData<Race>

    /**
     * The constructor parameters are stored as public properties so the coroutines and observers
     * in this package can reach the repositories directly.
     */
    init {
        this.profileRepository = profileRepository
        this.participantsRepository = participantsRepository
        this.raceRepository = raceRepository

        val b0 = MutableLiveData<Long>()
        participantId = b0
        // The same function class is used here with 0 and with 1 for race, so the number selects
        // which value it produces.
        this.participant = Transformations.switchMap(b0, ShareResultSwitchFunction(this, 0))

        val bOfBoolean = MutableLiveData<Boolean>()
        isLoading = bOfBoolean
        // isLoadingData is the same object as isLoading, not a derived copy, so observers see
        // every posted value.
        isLoadingData = bOfBoolean

        val b0Share = MutableLiveData<Boolean>()
        shareEnabled = b0Share
        shareEnabledData = b0Share.distinctBoolean()

        val b0Status = MutableLiveData<Boolean>()
        showSelfieDenied = b0Status
        showSelfieDeniedData = b0Status.copyLiveData()

        val b0Allowed = MutableLiveData<Boolean>()
        showSelfieAllowed = b0Allowed
        showSelfieAllowedData = b0Allowed.copyLiveData()

        // race must be built after participant is assigned, because participant is its switchMap
        // source. A null participant emission passes through the function like any other value.
        this.race = Transformations.switchMap(this.participant, ShareResultSwitchFunction(this, 1))
    }
}
