package selfie

import android.graphics.Bitmap
import app.navigation.scaleCenterCrop
import app.navigation.flipVertically
import app.navigation.rotate
import camera.CapturedPhoto
import util.TimeAndImageUtils

internal suspend fun processPhotoOverlay(photo: CapturedPhoto, overlay: Bitmap, mode: PipelineConfig): Bitmap {
    // Prepare images
    val backgroundBitmap = photo.bitmap.scaleCenterCrop(1024, 1024)
    // Cropped to the same 1024 x 1024 as the photo, so both inputs to TimeAndImageUtils.overlay share one size.
    val overlayBitmap = overlay.scaleCenterCrop(1024, 1024)

    // Prepare intermediate bitmaps
    val intermediate = backgroundBitmap
        .let {
            // Flip applies to the back pipeline only and runs before rotation, e.g. a photo
            // rotation of 270 becomes -270.
            when (mode) {
                is PipelineConfig.BackPipelineConfig -> it.flipVertically()
                is PipelineConfig.FrontPipelineConfig -> it
            }
        }
        .rotate(-photo.rotation.toFloat())

    // Combine intermediates for the final bitmap
    val output = TimeAndImageUtils.overlay(intermediate, overlayBitmap)

    return output
}
