/*
 * Launches either a gallery picker or the camera after checking runtime permissions, and asks for
 * any missing permissions only when the caller passes requestIfDenied. Each flow uses one request
 * code for both the permission request and the activity launch, so the host tells them apart by
 * which result callback fires and then calls the flow again. The camera flow writes to a temporary
 * file in the cache directory, shared through a FileProvider, and keeps its URI in cameraImageUri
 * for the host to read when the result arrives. All requests go through the fragment when one is
 * given, otherwise through the activity, and the results arrive there.
 */
package app.imageupload

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.MediaStore
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import java.io.File

class ImagePicker(
    val callback: ImagePickerCallback,
    private val activity: Activity,
    private val fragment: Fragment? = null,
    requestIndex: Int = 0
) {

    companion object {
        /**
         * Request codes are laid out in sequence: camera 1001, gallery 1002 and crop 1003.
         */
        private const val DEFAULT_REQUEST_CODE = 1000
        private const val CAMERA_REQUEST_CODE = DEFAULT_REQUEST_CODE + 1
        private const val GALLERY_REQUEST_CODE = CAMERA_REQUEST_CODE + 1
    }

    private var pendingRequest: Boolean = false
    var cameraImageUri : Uri? = null
        private set

    val cameraRequestCode = CAMERA_REQUEST_CODE
    val galleryRequestCode = GALLERY_REQUEST_CODE
    val cropRequestCode = GALLERY_REQUEST_CODE + 1

    val context: Context
        get() = activity

    /** When false, [captureImage] does nothing and the gallery is the only source. */
    var captureImageEnabled = true

    fun pickImageFromGallery(requestIfDenied: Boolean) {
        // Both storage permissions must be granted; a missing one sends the flow to the permission
        // request.
        val hasPermissions = ContextCompat.checkSelfPermission(
            activity,
            Manifest.permission.READ_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
            activity,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED

        if (hasPermissions) {
            startForResult(Intent().apply {
                type = "image/*"
                action = Intent.ACTION_GET_CONTENT
            }, GALLERY_REQUEST_CODE)
            return
        } else if (requestIfDenied) {
            // When permissions are missing and requestIfDenied is false, nothing happens and no
            // callback is triggered.
            requestPermissions(
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ),
                GALLERY_REQUEST_CODE
            )
        }
    }

    fun captureImage(requestIfDenied: Boolean) {
        if (!captureImageEnabled) return
        val hasPermissions = ContextCompat.checkSelfPermission(
            activity,
            Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(
                    activity,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(
                    activity,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED

        if (hasPermissions) {
            // createTempFile adds a random middle part to the name, so every capture gets a new
            // file; it throws IOException if the cache directory can't be written.
            val imageFile = File.createTempFile("SportId-", ".jpg", activity.cacheDir)
            // The authority string must match a provider declared in the manifest that covers the
            // cache directory; otherwise getUriForFile throws IllegalArgumentException.
            cameraImageUri = FileProvider.getUriForFile(
                activity,
                activity.getString(R.string.file_provider),
                imageFile
            )

            val intent: Intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            // With EXTRA_OUTPUT the camera writes the full image to this URI instead of returning
            // a thumbnail, so the result handler must read cameraImageUri, which each capture
            // replaces.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri)
            startForResult(intent, CAMERA_REQUEST_CODE)

            return
        } else if (requestIfDenied) {
            requestPermissions(
                arrayOf(
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ),
                CAMERA_REQUEST_CODE
            )
        }
    }

    private fun requestPermissions(permissions: Array<String>, requestCode: Int) {
        // Routing through the fragment makes onRequestPermissionsResult arrive in that fragment
        // rather than only in the activity.
        if (fragment != null) {
            fragment.requestPermissions(permissions, requestCode)
        } else {
            ActivityCompat.requestPermissions(activity, permissions, requestCode)
        }
    }

    fun startForResult(intent: Intent, requestCode: Int) {
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode)
        } else {
            activity.startActivityForResult(intent, requestCode)
        }
    }

    interface ImagePickerCallback {
        fun onImageReady(uri: Uri)

        fun onDismissed()
    }
}
