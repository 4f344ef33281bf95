/*
 * Wires a RotationListener to an OrientationHandler, which rounds raw sensor angles and writes the
 * result into state. The handler calls listener only when the state changes.
 */
package orientation

import android.content.Context
import device.DeviceInfo

open class OrientationManager(context: Context, val device: DeviceInfo) {

    val rotationListener = RotationListener(context)
    val orientationChanged = OrientationHandler(this)

    /**
     * Must be assigned before the first sensor event, because the handler calls it on each state
     * change.
     */
    lateinit var listener: (OrientationState) -> Unit
    var state: OrientationState = OrientationState(
        deviceOrientation = Orientation.Portrait.Normal,
        screenOrientation = device.screenOrientation()
    )

    init {
        rotationListener.orientationChanged = orientationChanged
    }
}
