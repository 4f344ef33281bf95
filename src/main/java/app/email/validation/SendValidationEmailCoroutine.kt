/*
 * Sends a validation email through the view model's profile repository, raising validationError
 * while the send is in progress.
 */
package app.email.validation

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class SendValidationEmailCoroutine(
    private val viewModel: EmailValidationViewModel,
    private val email: String,
    continuation: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.validationError.value = true
        // If this call throws, the flag is left true.
        viewModel.profileRepository.sendValidationEmail(email)
        viewModel.validationError.value = false
    }
}
