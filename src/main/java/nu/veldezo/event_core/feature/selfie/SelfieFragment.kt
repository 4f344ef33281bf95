/*
 * Front-camera selfie screen with a Fotoapparat preview and a pager of event overlays. The camera
 * waits until the CAMERA request, launched last in onViewCreated, is answered; onPermissionsResult
 * then starts it or closes the screen. The capture button hands the photo to PhotoCaptureLambda,
 * and each preview value opens a confirmation layer. That layer's send button saves the photo
 * through PrimaryUriLambda. Each tempUri is read on the IO dispatcher and passed to
 * sendSelfieCoroutine. Each uploadSuccess saves the preview again through SecondaryUriLambda, and
 * each sharedUri opens a share chooser. cameraStarted ties the camera's start and stop to onStart
 * and onStop.
 */
package nu.veldezo.event_core.feature.selfie

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import app.databinding.FragmentSelfieBinding
import app.databinding.SelfieConfirmationBinding
import app.dispatch.CallbackDispatcher
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import io.fotoapparat.Fotoapparat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import nu.veldezo.event_core.feature.base.EventBaseFragment
import selfie.FragmentPageListener
import selfie.PhotoCaptureLambda
import selfie.PipelineConfig
import selfie.PrimaryUriLambda
import selfie.SecondaryUriLambda
import selfie.SelfieOverlayAdapter
import selfie.SelfieOverlayListAdapter
import selfie.SelfieViewModel
import selfie.sendSelfieCoroutine

/** The selfie camera with the event's overlays; a taken photo is merged, confirmed, uploaded and shared. */
class SelfieFragment : EventBaseFragment<SelfieViewModel, FragmentSelfieBinding>(R.layout.fragment_selfie, SelfieViewModel::class) {

    /**
     * Always the front pipeline; its transform and settings configure the Fotoapparat built in
     * onViewCreated.
     */
    val camera: PipelineConfig = PipelineConfig.FrontPipelineConfig
    val overlayListAdapter = SelfieOverlayListAdapter()
    /**
     * Tapping a name moves the pager to the same position, which works because the loop in
     * onViewCreated gives both adapters the same overlays in the same order.
     */
    val overlayAdapter = SelfieOverlayAdapter { position -> binding.overlayPager.currentItem = position }
    private var fotoapparat: Fotoapparat? = null
    /** True once the permission's answer started this view's camera, so onStart starts it again after onStop. */
    private var cameraStarted = false
    /**
     * Registered as a field because the Activity Result API needs registration before the fragment
     * starts; the cast lets the CallbackDispatcher serve as the callback for the
     * granted-permissions map.
     */
    private val permissions = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
        @Suppress("UNCHECKED_CAST") (CallbackDispatcher(this) as ActivityResultCallback<Map<String, Boolean>>)
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A new Fotoapparat for each view, bound to this view's camera container; it stays stopped
        // until the permission answer arrives.
        fotoapparat = Fotoapparat(requireContext(), binding.cameraContainer, camera.transform, camera.settings)
        binding.overlayPager.adapter = overlayListAdapter
        binding.overlayPager.registerOnPageChangeCallback(FragmentPageListener(this))
        binding.overlayNames.adapter = overlayAdapter
        binding.captureButton.setOnClickListener { fotoapparat?.takePicture(PhotoCaptureLambda(this)) }

        eventViewModel.profile.observe(viewLifecycleOwner) { profile ->
            profile?.participant?.let { viewModel.participantIdMutable.value = it.id }
        }
        viewModel.overlaysWithParticipant.observe(viewLifecycleOwner) { (overlays, participant) ->
            overlayListAdapter.participant = participant
            // Both lists are cleared and refilled from the same source, which keeps pager and name
            // positions aligned; a null overlay list empties both.
            for (list in listOf(overlayListAdapter.overlays, overlayAdapter.overlays)) {
                list.clear()
                list.addAll(overlays.orEmpty())
            }
            overlayListAdapter.notifyDataSetChanged()
            overlayAdapter.notifyDataSetChanged()
        }
        // A null preview shows nothing, and each non-null photo inflates another confirmation
        // layer on top of the root.
        viewModel.preview.observe(viewLifecycleOwner) { photo -> photo?.let { showConfirmation(it) } }
        viewModel.tempUri.observe(viewLifecycleOwner) { uri ->
            val resolver = requireContext().contentResolver
            // Runs in the view model's scope, so the read and upload go on after this view is
            // destroyed until the view model is cleared; the !! throws if the resolver returns no
            // stream.
            viewModel.viewModelScope.launch {
                val bytes = withContext(Dispatchers.IO) { resolver.openInputStream(uri)!!.use { it.readBytes() } }
                sendSelfieCoroutine(viewModel, bytes)
            }
        }
        viewModel.uploadSuccess.observe(viewLifecycleOwner) {
            // Saves whatever preview holds at that moment a second time, this time through
            // SecondaryUriLambda.
            viewModel.saveImageTemp(viewModel.preview.value, SecondaryUriLambda(viewModel))
        }
        viewModel.sharedUri.observe(viewLifecycleOwner) { uri ->
            val send = Intent(Intent.ACTION_SEND).setType("image/*").putExtra(Intent.EXTRA_STREAM, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            startActivity(Intent.createChooser(send, getString(R.string.general_select_app)))
        }
        permissions.launch(arrayOf(Manifest.permission.CAMERA))
    }

    private fun showConfirmation(photo: Bitmap) {
        val root = binding.root as ViewGroup
        val confirmation = SelfieConfirmationBinding.inflate(layoutInflater, root, true)
        confirmation.image.setImageBitmap(photo)
        // Starts from the view model's value, or false when it is unset, and writes each change
        // back.
        confirmation.allowEventUse.isChecked = viewModel.allowEventUseMutable.value ?: false
        confirmation.allowEventUse.setOnCheckedChangeListener { _, checked -> viewModel.allowEventUseMutable.value = checked }
        confirmation.retakeButton.setOnClickListener {
            // Retake removes only this layer and clears imageUri; the camera view underneath shows
            // again.
            root.removeView(confirmation.root)
            viewModel.imageUri = null
        }
        // Saves the bitmap this layer was built with, not the current preview value.
        confirmation.sendButton.setOnClickListener { viewModel.saveImageTemp(photo, PrimaryUriLambda(viewModel)) }
    }

    override fun onStart() {
        super.onStart()
        // Does nothing before the permission answer; afterwards it restarts the camera that onStop
        // stopped.
        if (cameraStarted) fotoapparat?.start()
    }

    /** The camera stops whenever the screen leaves view, so it is not held in the background. */
    override fun onStop() {
        if (cameraStarted) fotoapparat?.stop()
        super.onStop()
    }

    /** onStop has already stopped the camera; the next view's camera waits for the permission's answer. */
    override fun onDestroyView() {
        cameraStarted = false
        super.onDestroyView()
    }

    /** Without the camera permission there is no selfie to take: the screen closes. */
    fun onPermissionsResult() {
        // Reads the grant from the system, so the result map itself is not needed here.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            navController.navigateUp()
        } else {
            fotoapparat?.start()
            cameraStarted = true
        }
    }

    companion object {
        const val NO_INDEX = -1
    }
}
