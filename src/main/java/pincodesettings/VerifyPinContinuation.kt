package pincodesettings

import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import nu.veldezo.shared.data.network.Status

/** Keeps [pin] as the new PIN, or verifies it against the kept one and saves it; a different one is an error. */
class VerifyPinContinuation(
    private val viewModel: SettingsPinCodeViewModel,
    private val pin: String,
    continuation: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = with(viewModel) {
        pinCode.value = ""
        if (newPinCode == null) {
            newPinCode = pin
            title.value = R.string.settings_pin_code_verify
        } else if (newPinCode != pin) {
            pinCodeError.value = R.string.settings_pin_code_mismatch
        } else {
            isSaving.value = true
            val result = profileRepository.savePinCode(pin)
            isSaving.value = false
            if (result.status == Status.SUCCESS) {
                pinCodeSaved.value = true
            } else {
                pinCodeError.value = R.string.general_oops
            }
        }
    }
}
