/*
 * Callback that publishes each received Uri to the view model's sharedUriMutable.
 */
package selfie

import android.net.Uri

internal class SecondaryUriLambda(val viewModel: SelfieViewModel) : (Uri) -> Unit {
    override fun invoke(it: Uri) {
        viewModel.sharedUriMutable.value = it
    }
}
