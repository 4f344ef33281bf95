/*
 * Base view model for start-number entry, holding the typed digits, the validity flags and the
 * participant as LiveData, with each mutable field paired with a read-only view.
 */
package app.startnumber

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import base.DismissHandler
import ext.copyLiveData
import ext.createMutableLiveData
import ext.distinctBoolean
import nu.veldezo.event_core.data.model.Participant

abstract class StartNumberInputViewModel : DismissHandler() {
    val numberInput = MutableLiveData("")
    val number: LiveData<String> = numberInput

    val numberValidity = createMutableLiveData(this)
    val isNumberValid = numberValidity.distinctBoolean()

    val participantInput = MutableLiveData<Boolean>()
    val isParticipantValid = participantInput.copyLiveData()

    val participant = MutableLiveData<Participant>()
    val participantLive = participant.copyLiveData()

    fun clearNumber() {
        numberInput.value = ""
    }

    // Start numbers are limited to four digits
    fun appendDigit(digit: Int) {
        // A null value counts as empty; at four characters further digits are ignored. For
        // example, "123" plus 4 gives "1234", and a following 5 is dropped.
        if ((number.value ?: "").length < 4) {
            numberInput.value = StringBuilder(number.value ?: "").append(digit).toString()
        }
    }
}
