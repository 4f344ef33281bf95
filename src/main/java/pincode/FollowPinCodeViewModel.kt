package pincode

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.repository.ParticipantsRepository
import base.DismissHandler
import nu.veldezo.event_core.data.model.Participant
import observers.EventLiveData

/** Follows a private participant with the 4-digit PIN typed on the keypad. */
class FollowPinCodeViewModel(val participantsRepository: ParticipantsRepository) : DismissHandler() {

    val participantIdSource = MutableLiveData<Long>()

    @JvmField
    val pinTarget: LiveData<Long> = participantIdSource

    /** The digits typed so far. */
    @JvmField
    val pinCode = MutableLiveData("")
    val raceChanged: LiveData<String> = pinCode

    /** The close button. */
    val errors = EventLiveData<Boolean>()

    /** The scan-QR button. */
    val loading = EventLiveData<Boolean>()

    /** True while the PIN is checked. */
    val shake = MutableLiveData(false)

    /** A refused PIN. */
    val participants = EventLiveData<Boolean>()

    /** The participant, followed. */
    val pin = EventLiveData<Participant>()

    fun type(digit: Int) {
        if (pinCode.value!!.length < 4 && shake.value != true) pinCode.value = pinCode.value + digit
    }

    fun clear() {
        pinCode.value = pinCode.value!!.dropLast(1)
    }
}
