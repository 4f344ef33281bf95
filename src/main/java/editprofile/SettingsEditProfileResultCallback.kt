/*
 * Routes the edit-profile fragment's activity results by kind. A granted camera permission opens
 * the camera, and a taken photo or a picked image starts cropping. A cropped image's bytes are
 * read and handed to an avatar update coroutine in the view model's scope.
 */
package editprofile

import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.viewModelScope
import app.settings.editprofile.UpdateAvatarCoroutine
import com.canhub.cropper.CropImageView
import kotlinx.coroutines.launch
import nu.veldezo.event_core.feature.settings.editprofile.SettingsEditProfileFragment

/** Kind 0 takes the camera permission, 1 the photo taken, 2 the picked image, any other the crop. */
class SettingsEditProfileResultCallback<T>(
    private val fragment: SettingsEditProfileFragment,
    private val kind: Int
) : ActivityResultCallback<T> {
    override fun onActivityResult(result: T) {
        when (kind) {
            // result == true is false for null or any non-Boolean value, so only a true result
            // acts.
            0 -> if (result == true) fragment.launchCamera()
            1 -> if (result == true) fragment.startCrop(fragment.avatarUri)
            // A null uri does nothing.
            2 -> (result as Uri?)?.let { fragment.startCrop(it) }
            else -> (result as CropImageView.CropResult).uriContent?.let { uri ->
                val bytes = fragment.requireContext().contentResolver.openInputStream(uri)?.use { it.readBytes() }
                    ?: return
                // Reached only when the bytes were read; a null stream returns early and nothing
                // is uploaded.
                val viewModel = fragment.viewModel
                viewModel.viewModelScope.launch { UpdateAvatarCoroutine(viewModel, bytes).run() }
            }
        }
    }
}
