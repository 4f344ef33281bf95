/*
 * Builds a 1024 x 1024 composite image. The photo is center-cropped, passed through flipVertically
 * only for BackPipelineConfig, and rotated by the negated photo.rotation. It is then overlaid
 * first with the static overlay bitmap and then with a bitmap rendered from the given view.
 */
package selfie

import android.graphics.Bitmap
import android.view.View
import app.navigation.scaleCenterCrop
import app.navigation.flipVertically
import app.navigation.measureExactly
import app.navigation.rotate
import app.navigation.toBitmap
import camera.CapturedPhoto
import util.TimeAndImageUtils

internal suspend fun processPhotoDynamicOverlay(
    view: View,
    photo: CapturedPhoto,
    overlay: Bitmap,
    mode: PipelineConfig
): Bitmap {
    // Lay out the dynamic overlay view
    view.measureExactly(1024, 1024)

    // Prepare images
    val backgroundBitmap = photo.bitmap.scaleCenterCrop(1024, 1024)
    val overlayBitmap = overlay.scaleCenterCrop(1024, 1024)
    // Must come after the measureExactly call above, which sizes the view before it is rendered.
    val dynamicOverlayBitmap = view.toBitmap()

    // Prepare intermediate bitmaps
    val intermediate = backgroundBitmap
        .let {
            // The when covers both PipelineConfig variants. The rotation is applied negated, so a
            // photo.rotation of 90 becomes rotate(-90f).
            when (mode) {
                is PipelineConfig.BackPipelineConfig -> it.flipVertically()
                is PipelineConfig.FrontPipelineConfig -> it
            }
        }
        .rotate(-photo.rotation.toFloat())

    // Combine intermediates for the final bitmap
    val output = TimeAndImageUtils.overlay(intermediate, overlayBitmap)
        .let { combined -> TimeAndImageUtils.overlay(combined, dynamicOverlayBitmap) }

    return output
}
