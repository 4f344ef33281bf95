/*
 * Rebuilds the image overlay's navigation argument from a Bundle by reading its serializable
 * "type" entry.
 */
package feature.imageoverlay

import android.os.Bundle
import androidx.navigation.NavArgs
import nu.veldezo.event_core.feature.image_overlay.ImageOverlayType

/** The argument that ImageOverlayDirections puts under "type". */
data class ImageOverlayFragmentArgs(val type: ImageOverlayType) : NavArgs {
    companion object {
        /**
         * If "type" is absent, the cast of null to the non-null ImageOverlayType fails.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle) = ImageOverlayFragmentArgs(bundle.getSerializable("type") as ImageOverlayType)
    }
}
