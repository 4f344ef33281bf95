/*
 * Callback that publishes each received Uri to the view model's tempUriMutable.
 */
package selfie

import android.net.Uri

internal class PrimaryUriLambda(val viewModel: SelfieViewModel) : (Uri) -> Unit {
    override fun invoke(it: Uri) {
        viewModel.tempUriMutable.value = it
    }
}
