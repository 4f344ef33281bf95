/*
 * Produces the plain 1024 x 1024 photo with no overlay. It is center-cropped, passed through
 * flipVertically only for BackPipelineConfig, and rotated by the negated photo.rotation, so 270
 * gives rotate(-270f).
 */
package selfie

import android.graphics.Bitmap
import app.navigation.scaleCenterCrop
import app.navigation.flipVertically
import app.navigation.rotate
import camera.CapturedPhoto

internal suspend fun processPhotoNoOverlay(
    photo: CapturedPhoto,
    mode: PipelineConfig
): Bitmap {
    // Prepare images
    val backgroundBitmap = photo.bitmap.scaleCenterCrop(1024, 1024)

    // Prepare intermediate bitmaps
    val output = backgroundBitmap
        .let {
            when (mode) {
                is PipelineConfig.BackPipelineConfig -> it.flipVertically()
                is PipelineConfig.FrontPipelineConfig -> it
            }
        }
        .rotate(-photo.rotation.toFloat())


    return output
}
