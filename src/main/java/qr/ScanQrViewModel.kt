package qr

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.repository.ParticipantsRepository
import base.DismissHandler
import ext.dataOrNull
import kotlinx.coroutines.launch
import observers.EventLiveData

/** Reads a participant's QR code: the id at the end of its text, checked against the event's participants. */
class ScanQrViewModel(private val participantsRepository: ParticipantsRepository) : DismissHandler() {

    private val checking = MutableLiveData(false)

    /** True while a scanned code is being checked. */
    val scanEvent: LiveData<Boolean> = checking

    /** The id of the participant a code named. */
    val scanResult = EventLiveData<Long>()

    /** The text of a code that names no participant. */
    val error = EventLiveData<String>()

    fun onScanned(text: String) {
        if (checking.value == true) return
        val participantId = text.trim().substringAfterLast('/').toLongOrNull()
        if (participantId == null) {
            error.value = text
            return
        }
        checking.value = true
        viewModelScope.launch {
            val participant = participantsRepository.fetchParticipant(participantId).dataOrNull()
            checking.value = false
            if (participant != null) scanResult.value = participant.id else error.value = text
        }
    }
}
