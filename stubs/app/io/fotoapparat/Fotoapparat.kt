// Stand-in for the fotoapparat camera (not served; the camera is a device): its preview shows the picture it hands over on capture.
package io.fotoapparat

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.view.ViewGroup
import android.widget.ImageView
import camera.CapturedPhoto
import io.fotoapparat.configuration.CameraConfiguration
import n8.b_2

class Fotoapparat(
    context: Context,
    private val view: ViewGroup,
    lensPosition: (Iterable<b_2>) -> b_2,
    val cameraConfiguration: CameraConfiguration,
) {
    val lens: b_2 = lensPosition(listOf(b_2.a_2, b_2.c_2))
    private val preview = ImageView(context)

    fun start() {
        preview.setImageBitmap(picture)
        if (preview.parent == null) view.addView(preview, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    fun stop() = view.removeView(preview)

    fun takePicture(onTaken: (CapturedPhoto?) -> Unit) = onTaken(CapturedPhoto(picture, 0))

    companion object {
        /** What the lens sees; a test may hand in its own picture. */
        var picture: Bitmap = Bitmap.createBitmap(1280, 960, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.DKGRAY) }
    }
}
