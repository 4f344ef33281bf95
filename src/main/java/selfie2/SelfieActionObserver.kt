/*
 * Applies either the selfie action sheet's loading flag or a saved selfie's uri, chosen by kind.
 */
package selfie2

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.Observer
import nu.veldezo.event_core.feature.selfie_action.SelfieActionBottomSheetFragment

/** Kind 0 shows the loading state, any other shares the saved selfie's uri. */
class SelfieActionObserver<T>(private val fragment: SelfieActionBottomSheetFragment, private val kind: Int) : Observer<T> {
    override fun onChanged(value: T) {
        if (kind == 0) {
            // While loading, the list is disabled and half transparent.
            fragment.binding.recyclerView.isEnabled = value != true
            fragment.binding.recyclerView.alpha = if (value == true) 0.5f else 1f
        } else {
            // The chooser shares the image uri and grants read permission to the app the user
            // picks.
            val share = Intent(Intent.ACTION_SEND)
                .setType("image/*")
                .putExtra(Intent.EXTRA_STREAM, value as Uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            fragment.startActivity(Intent.createChooser(share, null))
        }
    }
}
