/*
 * Forwards raw sensor angles in degrees to a callback.
 */
package orientation

import android.content.Context
import android.view.OrientationEventListener

open class RotationListener(context: Context) : OrientationEventListener(context) {

    lateinit var orientationChanged: (Int) -> Unit

    override fun onOrientationChanged(orientation: Int) {
        // Events are dropped when the device cannot detect orientation; orientationChanged must be
        // set before events arrive.
        if (canDetectOrientation()) orientationChanged(orientation)
    }
}
