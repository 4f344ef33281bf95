// Stand-in for fotoapparat's camera settings (not served): the selectors are kept, a device would apply them.
package io.fotoapparat.configuration

class CameraConfiguration(
    val flashMode: Any,
    val focusMode: Any,
    val previewFpsRange: Any,
    val pictureResolution: Any,
    val previewResolution: Any,
)
