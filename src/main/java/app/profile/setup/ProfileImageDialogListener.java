/*
 * Handles clicks in the profile image dialog, with the action set by a mode fixed at construction.
 * Mode 0 asks the fragment to start the camera or request permission, and any other mode opens the
 * gallery picker. The dialog and the clicked item index are passed through but never read.
 */
package app.profile.setup;

import android.content.DialogInterface;

import nu.veldezo.event_core.feature.profile.setup.ProfileSetupImageFragment;

public final class ProfileImageDialogListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final ProfileSetupImageFragment fragment;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (mode) {
            case 0:
                takePhoto(fragment, dialogInterface, i);
                return;
            default:
                pickFromGallery(fragment, dialogInterface, i);
                return;
        }
    }

    private static void takePhoto(ProfileSetupImageFragment profileSetupImageFragment, DialogInterface dialogInterface, int i) {
        profileSetupImageFragment.requestCameraOrPermission();
    }

    private static void pickFromGallery(ProfileSetupImageFragment profileSetupImageFragment, DialogInterface dialogInterface, int i) {
        profileSetupImageFragment.getGalleryLauncher().launch("image/*", null);
    }

    public ProfileImageDialogListener(ProfileSetupImageFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }
}
