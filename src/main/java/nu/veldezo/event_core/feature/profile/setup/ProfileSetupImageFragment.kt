/*
 * Lets the user set an avatar on one setup page, either by taking a photo or by picking one from
 * the gallery, and startCrop opens a square crop of a given image. Four activity result launchers
 * (permission, camera, gallery, crop) all report to ProfileImageResultListener with indices 0 to
 * 3. A dialog offers camera or gallery through ProfileImageDialogListener with indices 0 and 1.
 * Photos are written to one cache file that is exposed through a FileProvider URI. Profile,
 * upload, save, image URL and title LiveData are observed to update the page.
 */
package nu.veldezo.event_core.feature.profile.setup

import android.Manifest
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import app.databinding.FragmentProfileSetupImageBinding
import app.listeners.DialogBuilder
import ext.observeEvent
import java.io.File
import nu.veldezo.event_core.feature.base.EventBaseFragment
import app.profile.setup.AvatarImageObserver
import app.profile.setup.ProfileImageDialogListener
import app.profile.setup.ProfileImageResultListener
import app.profile.setup.ProfileImageViewModel
import app.profile.setup.ProfileObserver
import app.profile.setup.ProfileSetupEventObserver
import app.profile.setup.ProfileSetupViewModel
import permissions.hasPermission
import util.navGraphViewModel

class ProfileSetupImageFragment : EventBaseFragment<ProfileImageViewModel, FragmentProfileSetupImageBinding>(
    R.layout.fragment_profile_setup_image, ProfileImageViewModel::class
) {

    val profileViewModel: ProfileSetupViewModel by navGraphViewModel(ProfileSetupViewModel::class, R.id.profileSetup)

    lateinit var photoDialog: DialogBuilder

    /**
     * The launchers are created as field initialisers because a fragment throws if
     * registerForActivityResult is called after it has been created.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), ProfileImageResultListener(this, 0))

    private val cameraLauncher =
        registerForActivityResult(ActivityResultContracts.TakePicture(), ProfileImageResultListener(this, 1))

    val galleryLauncher = registerForActivityResult(ActivityResultContracts.GetContent(), ProfileImageResultListener(this, 2))

    private val cropLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ProfileImageResultListener(this, 3))

    /**
     * URI of the temporary image being used for the [ActivityResultLauncher].
     */
    val tempImageUri: Uri by lazy {
        // Always the same file name in the cache directory, so each new photo overwrites the
        // previous one. getUriForFile throws IllegalArgumentException if the provider's configured
        // paths do not cover this file. requireActivity throws if this is first read before the
        // fragment is attached.
        val file = File(requireActivity().cacheDir, "avatar_temp")
        FileProvider.getUriForFile(
            requireContext(), getString(R.string.file_provider), file
        )
    }

    /**
     * Number of this page, based on [arguments].
     */
    val pageNumber: Int by lazy { arguments?.getInt("extra_page_number") ?: -1 }

    /**
     * Requests camera permission to the user if not already granted or launches the camera
     * directly.
     */
    fun requestCameraOrPermission() {
        // With the permission granted, the camera writes straight into tempImageUri. Otherwise
        // only the permission request is launched, and any follow-up is left to the result
        // listener at index 0.
        if (hasPermission(Manifest.permission.CAMERA)) {
            cameraLauncher.launch(tempImageUri)
        } else {
            permissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }

    /**
     * Starts the crop activity for the specified image URI.
     *
     * @param imageUri The Uri of the image to crop
     */
    fun startCrop(imageUri: Uri?) {
        // Rotation and flipping are off and the aspect ratio is fixed at 1:1, so every crop is
        // square; output is compressed at quality 95.
        CropImageOptions().apply {
            allowRotation = false
            allowFlipping = false
            allowCounterRotation = false
            fixAspectRatio = true
            aspectRatioX = 1
            aspectRatioY = 1
            outputCompressQuality = 95
            // Inside apply, this refers to the options. The intent is built from the cropper
            // contract but sent through the generic StartActivityForResult launcher, so listener
            // index 3 receives the raw ActivityResult.
            cropLauncher.launch(CropImageContract().createIntent(requireContext(), CropImageContractOptions(imageUri, this)))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            // The image URL is read once here. With no URL, the title is numbered: page 2 gives
            // "2. " followed by the avatar title. With a URL, it uses the selected-state text with
            // the profile name, or an empty name if no profile is loaded. pageNumber is 0 when the
            // arguments lack the key and -1 when there are no arguments.
            title.text = when (viewModel.imageUrlLive.value.isNullOrEmpty()) {
                true -> String.format("%d. %s", pageNumber, getString(R.string.profile_setup_avatar_title))
                else -> getString(R.string.profile_setup_avatar_title_selected, eventViewModel.profile.value?.name.orEmpty())
            }

            // Build the photo dialog, with options to take a photo using the camera or pick one
            // from the gallery
            photoDialog = DialogBuilder(requireContext(), 0).apply {
                setTitle(R.string.photo_alert_dialog_title)
                setMessage(R.string.photo_alert_dialog_message)
                setPositiveButton(
                    R.string.take_photo,
                    ProfileImageDialogListener(this@ProfileSetupImageFragment, 0)
                )
                setSecondOption(R.string.choose_from_gallery, ProfileImageDialogListener(this@ProfileSetupImageFragment, 1))
                setNegativeButton(R.string.cancel)
            }

            eventViewModel.profile.observe(viewLifecycleOwner, ProfileObserver(this@ProfileSetupImageFragment))
            // The three ProfileSetupEventObserver instances take indices 0, 1 and 2 for uploading,
            // saving and title changes.
            viewModel.uploadingLive.observeEvent(viewLifecycleOwner, ProfileSetupEventObserver(this@ProfileSetupImageFragment, DEFAULT_PAGE_INDEX))
            viewModel.savingLive.observeEvent(viewLifecycleOwner, ProfileSetupEventObserver(this@ProfileSetupImageFragment, DEFAULT_PAGE_INDEX + 1))
            viewModel.imageUrlLive.observe(viewLifecycleOwner, AvatarImageObserver(this@ProfileSetupImageFragment))
            viewModel.titleRes.observe(viewLifecycleOwner, ProfileSetupEventObserver(this@ProfileSetupImageFragment, DEFAULT_PAGE_INDEX + 2))
        }
    }

    companion object {
        const val DEFAULT_PAGE_INDEX = 0
    }
}
