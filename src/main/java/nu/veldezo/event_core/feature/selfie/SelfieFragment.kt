package nu.veldezo.event_core.feature.selfie

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

/** The selfie camera; it needs the camera permission. */
class SelfieFragment : Fragment() {

    /** Without the camera permission there is no selfie to take: the screen closes. */
    fun onPermissionsResult() {
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            findNavController().navigateUp()
        }
    }

    companion object {
        const val NO_INDEX = -1
    }
}
