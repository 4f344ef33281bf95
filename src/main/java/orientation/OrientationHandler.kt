package orientation

import android.view.OrientationEventListener
import util.OrientationUtils

class OrientationHandler(val manager: OrientationManager) : (Int) -> Unit {

    /**
     * Rounds to the nearest multiple of 90, with exactly 45 rounding down. For example, 350
     * becomes 360, and % 360 maps that to 0.
     */
    override fun invoke(orientation: Int) {
        // A device laid flat has no orientation: the state stays as it is.
        if (orientation == OrientationEventListener.ORIENTATION_UNKNOWN) return

        // Closest 90 degree angle
        val rotation = (orientation / 90 + if (orientation % 90 > 45) 1 else 0) * 90

        // Map rotation to an orientation
        val newOrientation = OrientationUtils.fromDegrees(rotation % 360)

        // Create new orientation state
        val newState = OrientationState(
            deviceOrientation = newOrientation,
            screenOrientation = manager.device.screenOrientation()
        )

        // Update state
        if (newState != manager.state) {
            // State is stored before the listener runs, so the listener sees it as current.
            manager.state = newState
            manager.listener(newState)
        }
    }
}
