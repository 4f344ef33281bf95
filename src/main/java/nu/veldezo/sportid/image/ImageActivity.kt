/*
 * Lets the user choose an image, crop it to a square and upload it, as an account avatar or a
 * location image depending on the "type" extra. Picker results arrive in onActivityResult, which
 * starts the cropper; the cropped Uri then reaches onImageReady and is stored in the view model's
 * selectedImageUri. The submit button reads that Uri and starts the upload, or opens the picker if
 * nothing is selected. An emission of the view model's loading state returns RESULT_OK with the
 * incoming email, and the no-image event ends the screen without a result.
 */
package nu.veldezo.sportid.image

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import base.BaseViewModelActivity
import app.di2.SportIdKoinComponent
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import databinding.ActivityImageBinding
import app.imageupload.ImagePicker
import app.imageupload.imageUploadCoroutine
import kotlinx.coroutines.launch
import snackbar.MessageSnackbar
import util.OnceObserver
import util.getColorFromAttr

class ImageActivity :
    BaseViewModelActivity<ImageViewModel, ActivityImageBinding>(
        R.layout.activity_image,
        ImageViewModel::class
    ),
    ImagePicker.ImagePickerCallback, SportIdKoinComponent {

    private val imagePicker = ImagePicker(this, this)

    /**
     * Assigned in onCreate by createFailureSnackbar before any observer can show it; as a
     * lateinit, reading it earlier throws.
     */
    lateinit var failureSnackbar: MessageSnackbar

    override fun onDismissed() {}

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled or failed results are ignored for every request code, so backing out of the
        // picker or the cropper leaves the current selection as it was.
        if (resultCode != RESULT_OK) return

        // The cropper's result is handled first and returns, so a cropped image is handed back and
        // is never sent through the crop step again.
        if (requestCode == imagePicker.cropRequestCode) {
            CropImageContract().parseResult(resultCode, data).uriContent?.let {
                imagePicker.callback.onImageReady(it)
            }
            return
        }

        // A camera result is read from the Uri the picker prepared, not from the intent, and a
        // gallery result is read from data; any other request code leaves this null, so nothing
        // further happens.
        var selectedImage: Uri? =
            if (requestCode == imagePicker.cameraRequestCode) imagePicker.cameraImageUri else null
        if (requestCode == imagePicker.galleryRequestCode) {
            selectedImage = data?.data
        }

        // Crop the captured or picked image to a square before handing it back
        selectedImage?.let {
            val cropIntent = CropImageContract().createIntent(imagePicker.context, CropImageContractOptions(it, CropImageOptions().apply {
                allowFlipping = false
                allowRotation = false
                allowCounterRotation = false
                fixAspectRatio = true
                aspectRatioX = 1
                aspectRatioY = 1
                outputCompressQuality = 80
            }))
            // Using cropRequestCode routes the cropper's result to the branch above.
            imagePicker.startForResult(cropIntent, imagePicker.cropRequestCode)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        with(viewModel) {
            // The cast throws if the "type" extra is missing or of another type, so every caller
            // must pass it.
            val type = intent.getSerializableExtra("type") as ImageViewModel.Type

            // Each type sets its own string resources for the title, the description and the
            // submit label, both before and after an image is selected.
            when (type) {
                ImageViewModel.Type.ACCOUNT -> {
                    titleText.value = R.string.upload_avatar_title
                    selectedTitleText.value = R.string.upload_avatar_title_changed
                    descriptionText.value = R.string.upload_avatar_description
                    selectedDescriptionText.value = R.string.upload_avatar_description_changed
                    submitText.value = R.string.upload_avatar_submit
                }
                ImageViewModel.Type.LOCATION -> {
                    titleText.value = R.string.location_update_image_title
                    selectedTitleText.value = R.string.location_update_image_selected_title
                    descriptionText.value = R.string.location_update_image_description
                    selectedDescriptionText.value =
                        R.string.location_update_image_selected_description
                    submitText.value = R.string.location_update_image_submit
                }
            }

            this.type = type
            // A missing "type_id" falls back to DEFAULT_VALUE, which is 0.
            typeId = intent.getLongExtra("type_id", DEFAULT_VALUE)
        }

        imagePicker.apply {
            captureImageEnabled = false
        }

        createFailureSnackbar(
            findViewById(android.R.id.content),
            getString(R.string.general_oops),
            getString(R.string.upload_image_error_failure)
        )

        // Bind events
        with(viewModel) {
            // The event's value is ignored; every emission opens the gallery picker.
            showPickerEventSource.observe(this@ImageActivity) {
                imagePicker.pickImageFromGallery(false)
            }

            message.observe(this@ImageActivity) {
                // Any message from the view model shows the same fixed failure snackbar; the
                // resource id itself is not displayed.
                failureSnackbar.show()
            }

            // The upload is done: the email goes back to the screen that opened this one.
            loading.observeForever(OnceObserver(Observer<Boolean> {
                // The email extra received at launch goes back unchanged; if it was absent, the
                // result carries null.
                setResult(RESULT_OK, Intent().putExtra("extra_email", intent.getStringExtra("extra_email")))
                finish()
            }, loading))

            // With no image selected, saving opens the picker; otherwise the cropped image is uploaded.
            findViewById<View>(R.id.submitButton).setOnClickListener {
                // return@setOnClickListener returns onPickImageAction's Unit, so with no selection
                // a click only opens the picker.
                val uri = selectedImageUri.value ?: return@setOnClickListener onPickImageAction()
                // Reads the whole image into memory; the !! throws if the resolver returns no
                // stream, and use closes the stream afterwards.
                val image = contentResolver.openInputStream(uri)!!.use { it.readBytes() }
                // Launched in viewModelScope, so the work is cancelled if the view model is
                // cleared.
                viewModelScope.launch { imageUploadCoroutine(image) }
            }

            // This event fires when the action is taken with no image selected, and finishing
            // skips the image step.
            noImageEventSource.observe(this@ImageActivity) {
                // No result is set here, so the caller receives the default RESULT_CANCELED.
                finish()
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // After a permission prompt, the action that matches the request code is started again;
        // grantResults is not read.
        when {
            requestCode == imagePicker.cameraRequestCode -> imagePicker.captureImage(false)
            requestCode == imagePicker.galleryRequestCode -> imagePicker.pickImageFromGallery(false)
        }
    }

    /**
     * Builds the snackbar once, with a close-shield icon tinted with the theme's colorError and a
     * visible title; the !! throws if the drawable cannot be loaded.
     */
    private fun createFailureSnackbar(view: ViewGroup, title: String, message: String) {
        val icon = ContextCompat.getDrawable(this, R.drawable.ic_close_shield)!!
        val iconColor = getColorFromAttr(R.attr.colorError)
        val snackbar = MessageSnackbar.make(view)
        snackbar.dataBinding.iconImageView.setImageDrawable(icon)
        snackbar.dataBinding.iconImageView.setColorFilter(iconColor)
        snackbar.dataBinding.titleTextView.visibility = View.VISIBLE
        snackbar.dataBinding.titleTextView.text = title
        snackbar.setMessage(message)
        failureSnackbar = snackbar
    }

    override fun onImageReady(uri: Uri) {
        // This is the value the submit button and ImageViewModel.onImageAction check.
        viewModel.selectedImageUri.value = uri
    }

    /**
     * Not calling super swallows Back, so the screen ends only through the finish() calls in
     * onCreate.
     */
    override fun onBackPressed() {
        // prevent user from going back
    }

    companion object {
        const val DEFAULT_VALUE: Long = 0
    }
}
