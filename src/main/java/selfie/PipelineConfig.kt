/*
 * Two fixed pipeline setups, FrontPipelineConfig and BackPipelineConfig. Each pairs a function
 * that reduces an Iterable of n8.b_2 to one n8.b_2 with a Fotoapparat CameraConfiguration. Both
 * pass identical flash, preview fps range, picture resolution and preview resolution arguments.
 * They differ only in the transform argument and the focus mode list.
 */
package selfie

import io.fotoapparat.configuration.CameraConfiguration

sealed class PipelineConfig(
    val transform: (Iterable<n8.b_2>) -> n8.b_2,
    val settings: CameraConfiguration,
) {
    /**
     * The front focus list has three candidates. The back list has the two shared ones in the
     * opposite order.
     */
    object FrontPipelineConfig : PipelineConfig(
        i9.i_2(n8.b_2.a_2.a), CameraConfiguration(
            flashMode = e9.e_2.B(),
            focusMode = i9.h_2(
                arrayOf(
                    i9.i_2(w8.c_2.b_2.g),
                    k4.b_2.b(),
                    k4.b_2.g(),
                )
            ),
            previewFpsRange = i9.e_2.a(),
            pictureResolution = i9.a_2.a(1.3333334f, i9.f_2.h, 0.0),
            previewResolution = i9.a_2.a(1.3333334f, i9.f_2.h, 0.0),
        )
    )

    object BackPipelineConfig : PipelineConfig(
        i9.i_2(n8.b_2.c_2.a), CameraConfiguration(
            flashMode = e9.e_2.B(),
            focusMode = i9.h_2(
                arrayOf(
                    k4.b_2.g(),
                    k4.b_2.b(),
                )
            ),
            previewFpsRange = i9.e_2.a(),
            pictureResolution = i9.a_2.a(1.3333334f, i9.f_2.h, 0.0),
            previewResolution = i9.a_2.a(1.3333334f, i9.f_2.h, 0.0),
        )
    )
}
