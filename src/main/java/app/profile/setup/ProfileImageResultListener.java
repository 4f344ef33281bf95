/*
 * Handles results for four launchers of the profile image flow, with one chosen by a mode fixed at
 * construction. A granted camera permission retries the camera request. A successful capture crops
 * the fragment's temporary image URI, and a picked gallery URI is cropped the same way. An OK crop
 * result is read fully into memory through the application context and handed to updateAvatar on
 * the profile setup view model. Denied, cancelled or empty results end the flow without any
 * further call.
 */
package app.profile.setup;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import context.AppContextHolder;

import com.canhub.cropper.CropImageView;


import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import timber.log.Timber;

import nu.veldezo.event_core.feature.profile.setup.ProfileSetupImageFragment;



public final class ProfileImageResultListener<T> implements ActivityResultCallback<T> {
    public final int mode;
    public final ProfileSetupImageFragment fragment;

    @Override
    public final void onActivityResult(T obj) {
        // Modes 0 and 1 expect a Boolean, mode 2 a Uri and any other mode an ActivityResult. The
        // value is cast before dispatch, so pairing a mode with the wrong launcher throws
        // ClassCastException.
        switch (mode) {
            case 0:
                onCameraPermissionResult(fragment, (Boolean) obj);
                return;
            case 1:
                onPhotoTaken(fragment, (Boolean) obj);
                return;
            case 2:
                onImagePicked(fragment, (Uri) obj);
                return;
            default:
                onCropResult(fragment, (ActivityResult) obj);
                return;
        }
    }

    /**
     * A denied permission does nothing. A granted one calls requestCameraOrPermission again, so
     * the camera request is retried.
     */
    private static void onCameraPermissionResult(ProfileSetupImageFragment profileSetupImageFragment, Boolean bool) {
        if (bool.booleanValue()) {
            profileSetupImageFragment.requestCameraOrPermission();
        }
    }

    /**
     * The capture result only says whether a photo was written. The image itself is read back from
     * the fragment's temporary URI.
     */
    private static void onPhotoTaken(ProfileSetupImageFragment profileSetupImageFragment, Boolean bool) {
        if (bool.booleanValue()) {
            Uri uri = profileSetupImageFragment.getTempImageUri();
            profileSetupImageFragment.startCrop(uri);
        }
    }

    /**
     * A null URI means the picker returned no choice, and no crop is started.
     */
    private static void onImagePicked(ProfileSetupImageFragment profileSetupImageFragment, Uri uri) {
        if (uri != null) {
            profileSetupImageFragment.startCrop(uri);
        }
    }

    /**
     * Only RESULT_OK continues. The cropper's contract parses the intent into a CropResult, and
     * its content URI points at the cropped image.
     */
    private static void onCropResult(ProfileSetupImageFragment profileSetupImageFragment, ActivityResult activityResult) {
        byte[] imageBytes;
        if (activityResult.getResultCode() == Activity.RESULT_OK) {
            Intent intent = activityResult.getData();
            CropImageView.CropResult cropResult = new com.canhub.cropper.CropImageContract().parseResult(activityResult.getResultCode(), intent);
            Uri uri = cropResult == null ? null : cropResult.getUriContent();
            if (uri != null) {
                try {
                    Context context = AppContextHolder.context;
                    InputStream openInputStream = context.getContentResolver().openInputStream(uri);
                    byte[] readBytes;
                    if (openInputStream == null) {
                        readBytes = null;
                    } else {
                        try {
                            // The buffer starts at the larger of 8192 bytes and the stream's
                            // available() estimate. For example, 20000 available gives a
                            // 20000-byte buffer, and 0 gives 8192. It grows as needed while the
                            // data is copied in 8192-byte chunks.
                            ByteArrayOutputStream outputStream = new ByteArrayOutputStream(Math.max(8192,
                                    openInputStream.available()));
                            kotlin.io.ByteStreamsKt.copyTo(openInputStream, outputStream, 8192);
                            readBytes = outputStream.toByteArray();
                        } finally {
                            // The stream is closed even when copying throws. A failed close is
                            // only logged, so bytes already read are kept.
                            try {
                                openInputStream.close();
                            } catch (Exception e) {
                                Timber.e(e);
                            }
                        }
                    }
                    imageBytes = readBytes;
                } catch (Exception e) {
                    Timber.e(e);
                    imageBytes = null;
                }
                // A null stream from the resolver also leaves imageBytes null and skips the
                // update.
                if (imageBytes != null) {
                    ProfileSetupViewModel viewModel = profileSetupImageFragment.getProfileViewModel();
                    UpdateAvatarContinuationKt.updateAvatar(viewModel, imageBytes);
                }
            }
        }
    }

    public ProfileImageResultListener(ProfileSetupImageFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }
}
