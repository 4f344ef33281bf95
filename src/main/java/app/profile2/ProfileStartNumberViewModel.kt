/*
 * Drives the start number sheet. Typed text goes through onNumberChanged, which rebuilds the
 * inherited number from its digits and moves state between Idle and NotValidated. submit sends
 * that number to the profile API and turns the answer into a Connected or Error state with the
 * matching success, saved or error-message values, while disconnect unlinks it and sets Unlinked.
 * isLoading is true only while one of these requests runs, and a submit while Connected makes no
 * request.
 */
package app.profile2

import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.main.AnalyticsTracker
import app.repository.ProfileApi
import app.startnumber.StartNumberInputViewModel
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import ext.dataOrNull
import ext.setTrue
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.RaceState
import observers.EventLiveData

/** Connects the profile to the participant with the typed start number, or disconnects it. */
class ProfileStartNumberViewModel(private val profileRepository: ProfileApi, val analytics: AnalyticsTracker) : StartNumberInputViewModel() {

    sealed class StartNumberState {
        object Idle : StartNumberState()
        object NotValidated : StartNumberState()
        class Connected(@JvmField val participant: Participant) : StartNumberState()
        class Error(@JvmField val code: Int) : StartNumberState()
        object Unlinked : StartNumberState()
    }

    /**
     * Starts at Idle, so errorEvent holds a value before any input.
     */
    private val state = MutableLiveData<StartNumberState>(StartNumberState.Idle)

    /** Shakes the input after a refused start number. */
    val startNumber = EventLiveData<Boolean>()

    /** The typed start number. */
    val connectEvent: LiveData<String> = number

    val errorEvent: LiveData<StartNumberState> = state

    /** True once a start number is connected: submitting then finishes. */
    val successEvent = MutableLiveData(false)

    val isLoading = MutableLiveData<Boolean>()

    /** Closes the sheet. */
    val isInputValid = EventLiveData<Boolean>()

    /** The disconnect button was tapped. */
    val isConnected = EventLiveData<Boolean>()

    val isSaveEnabled = MutableLiveData(false)

    val startNumberSaved = MutableLiveData(false)

    @StringRes
    val startNumberError = MutableLiveData<Int?>()

    /**
     * Emits true whenever number emits, so only the timing of each emission carries meaning.
     */
    val startNumberChanged: LiveData<Boolean> = number.map { true }

    /** A start number stays once its race has started. */
    val isStartNumberLocked: LiveData<Boolean> = profileRepository.observeProfile().asLiveData()
        .map { it?.participant?.race?.state.let { state -> state != null && state != RaceState.BEFORE } }

    fun setSubmitEnabled(enabled: Boolean) {
        isSaveEnabled.value = enabled
    }

    fun onSubmitError() = startNumber.setTrue()

    /** The input keeps no focus request once its focus is cleared. */
    fun resetFocus() = Unit

    fun onDisconnectClick() = isConnected.setTrue()

    /** Takes the typed [text], at most four digits of it. */
    fun onNumberChanged(text: String) {
        // Re-sending the current number leaves state and the submit button untouched.
        if (text == number.value) return
        clearNumber()
        // Keeps only digits, in order: "12a3" appends 1, 2 and 3.
        text.filter { it.isDigit() }.forEach { appendDigit(it.digitToInt()) }
        // Text with no digits, such as "abc", returns to Idle and disables submit, while any digit
        // gives NotValidated.
        state.value = if (number.value.isNullOrEmpty()) StartNumberState.Idle else StartNumberState.NotValidated
        setSubmitEnabled(!number.value.isNullOrEmpty())
    }

    fun submit() {
        if (state.value is StartNumberState.Connected) {
            isInputValid.setTrue()
            return
        }
        viewModelScope.launch {
            isLoading.value = true
            // A null number is sent as an empty string.
            val result = profileRepository.connectStartNumber(number.value.orEmpty())
            isLoading.value = false
            val participant = result.data?.participant
            // A successful call whose profile has no participant is also handled as an error.
            if (participant != null) {
                state.value = StartNumberState.Connected(participant)
                successEvent.value = true
                startNumberSaved.value = true
            } else {
                // -1 marks a failure with no response code, including that case. Only 409 shows
                // the already-claimed message, and every other code shows the invalid one.
                val code = result.error?.responseCode ?: -1
                state.value = StartNumberState.Error(code)
                startNumberError.value = if (code == 409) R.string.profile_setup_start_number_already_claimed_title else R.string.profile_setup_start_number_invalid_title
            }
        }
    }

    suspend fun disconnect() {
        isLoading.value = true
        val unlinked = profileRepository.disconnectStartNumber().dataOrNull() != null
        isLoading.value = false
        // On failure only the loading flag changes. On success state becomes Unlinked, so the next
        // submit sends a request again.
        if (unlinked) {
            clearNumber()
            state.value = StartNumberState.Unlinked
            successEvent.value = false
            startNumberSaved.value = true
        }
    }
}
