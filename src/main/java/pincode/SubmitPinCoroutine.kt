package pincode

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import nu.veldezo.shared.data.network.Status

/** Follows the view model's participant with [pincode]: a refused PIN is cleared and shakes the row. */
class SubmitPinCoroutine(
    private val viewModel: FollowPinCodeViewModel,
    private val pincode: String,
    continuation: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = with(viewModel) {
        shake.value = true
        val result = participantsRepository.followParticipant(pinTarget.value!!, pincode)
        shake.value = false
        if (result.status == Status.SUCCESS && result.data != null) {
            pin.value = result.data
        } else {
            pinCode.value = ""
            participants.value = true
        }
    }
}
