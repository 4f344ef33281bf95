// Stand-in for fotoapparat's device (not served; the camera is a device): the screen's orientation from the display's rotation.
package device

import android.content.Context
import android.view.WindowManager
import orientation.Orientation
import util.OrientationUtils

class DeviceInfo(private val context: Context) {
    fun screenOrientation(): Orientation =
        OrientationUtils.fromDegrees((context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.rotation * 90)
}
