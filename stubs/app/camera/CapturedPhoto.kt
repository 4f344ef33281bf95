// Stand-in for the camera library's captured photo (fotoapparat is not served): the bitmap a capture hands over and its rotation in degrees.
package camera

import android.graphics.Bitmap

class CapturedPhoto(val bitmap: Bitmap, val rotation: Int)
