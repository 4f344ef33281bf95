/*
 * Handles a tap in the edit-profile options dialog by the code the listener was built with, not by
 * the tapped index.
 */
package app.settings.editprofile

import android.content.DialogInterface
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import nu.veldezo.event_core.feature.settings.editprofile.SettingsEditProfileFragment

/** Code 0 removes the account, 1 takes a photo, 2 picks an image from the gallery. */
class DialogOptionListener(
    private val fragment: SettingsEditProfileFragment,
    private val code: Int
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // The which index is ignored, and every code other than 0 and 1 opens the gallery picker.
        when (code) {
            // Account removal runs in the fragment's lifecycle scope, so it is cancelled when that
            // lifecycle is destroyed.
            0 -> fragment.lifecycleScope.launch { RemoveAccountDialogJob(fragment).invokeSuspend() }
            1 -> fragment.launchCamera()
            else -> fragment.pickImageHelper.launch("image/*")
        }
    }
}
