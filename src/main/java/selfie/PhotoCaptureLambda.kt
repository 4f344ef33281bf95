/*
 * Turns each captured photo into a preview bitmap with the selected overlay. It reads the view
 * model, context, camera config and selection up front, then launches in the view model scope
 * between onProcessingStarted and onProcessingFinished. There are three paths: no overlay, a
 * dynamic overlay that may also render the participant's result layout, and a static image
 * overlay. The photo processing itself runs on the IO dispatcher.
 */
package selfie

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.viewModelScope
import camera.CapturedPhoto
import app.event.EventHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import nu.veldezo.event_core.data.model.SelfieOverlay
import nu.veldezo.event_core.data.model.SelfieOverlayType
import nu.veldezo.event_core.feature.selfie.SelfieFragment
import timber.log.Timber

internal class PhotoCaptureLambda(val fragment: SelfieFragment) : (CapturedPhoto?) -> Unit {

    override fun invoke(it: CapturedPhoto?) {
        // A null capture does nothing: no processing starts and the preview stays as it was.
        it ?: return
        val fragment: SelfieFragment = fragment
        val vm: SelfieViewModel = fragment.viewModel
        val context: Context = fragment.requireContext()
        val camera: PipelineConfig = fragment.camera
        // Read before launching, so a page change during processing does not change which overlay
        // is applied.
        val selectedOverlay: SelfieOverlay? = vm.selectedOverlay
        vm.viewModelScope.launch {
            vm.onProcessingStarted()

            val processedImage: Bitmap? = if (selectedOverlay == null) {
                withContext(Dispatchers.IO) {
                    processPhotoNoOverlay(it, camera)
                }
            } else if (selectedOverlay.dynamic) {
                val overlayBitmap: Bitmap? = SelfieViewModel.getOverlayFromUrl(vm, context, selectedOverlay.imageUrl)

                // If the overlay bitmap cannot be fetched, the result is null, and that null is
                // still written to the preview.
                if (overlayBitmap == null) {
                    null
                } else {
                    // The participant layout is built only for a participant with a finish time.
                    // Otherwise, or with no participant, the photo gets just the overlay image.
                    val overlayView: View? = vm.participant.value?.let { participant ->
                        if (participant.finish_time != null) {
                            val inflater: LayoutInflater = LayoutInflater.from(context)
                            val layoutRes: Int = EventHolder.selectedEvent?.selfieOverlayType?.layoutRes
                                ?: SelfieOverlayType.TRACX.layoutRes
                            val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layoutRes, null, false)
                            // Binding variable id 2 takes the participant, the same id and TRACX
                            // layout fallback the list adapter uses for dynamic pages.
                            binding.setVariable(2, participant)
                            binding.executePendingBindings()
                            binding.root
                        } else null
                    }

                    if (overlayView != null) withContext(Dispatchers.IO) {
                        processPhotoDynamicOverlay(overlayView, it, overlayBitmap, camera)
                    } else withContext(Dispatchers.IO) {
                        processPhotoOverlay(it, overlayBitmap, camera)
                    }
                }
            } else {
                val overlayBitmap: Bitmap? =
                    SelfieViewModel.getOverlayFromUrl(
                        vm, context, selectedOverlay.imageUrl
                    )
                if (overlayBitmap == null) null else withContext(Dispatchers.IO) {
                    processPhotoOverlay(it, overlayBitmap, camera)
                }
            }

            // Set on every path, including null results, before processing is reported finished.
            vm.previewMutable.value = processedImage

            Timber.d("SELFIE | Processing done. Saving started.")

            vm.onProcessingFinished()
        }
    }
}
