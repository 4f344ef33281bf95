/*
 * Directions for the global action to the image overlay screen, carrying one required overlay type
 * in the bundle.
 */
package app.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import java.io.Serializable
import nu.veldezo.event_core.feature.image_overlay.ImageOverlayType

data class ImageOverlayDirections(
    val type: ImageOverlayType
) : NavDirections {
    override fun getActionId(): Int = R.id.action_global_imageOverlayFragment
    override fun getArguments(): Bundle {
        val result = Bundle()
        // The type is stored as Parcelable or Serializable depending on how ImageOverlayType is
        // declared. Enums are Serializable, so they take the second branch.
        if (Parcelable::class.java.isAssignableFrom(ImageOverlayType::class.java)) {
            result.putParcelable("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ImageOverlayType::class.java)) {
            result.putSerializable("type", this.type as Serializable)
        } else {
            throw UnsupportedOperationException(ImageOverlayType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    override fun toString(): String = "ActionGlobalImageOverlayFragment(type=$type)"
}
