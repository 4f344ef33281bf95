/*
 * Handles activity results for the profile fragment, branching on a code fixed at construction.
 * Both branches act only on RESULT_OK, and when the returned intent carries an "extra_email"
 * string they navigate to email validation with it. They differ when no email comes back: code 0
 * does nothing more, while any other code reloads the profile.
 */
package app.profile;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.navigation.NavController;

import app.navigation.CommonExtensionsKt;
import app.navigation.EmailValidationAction;

import kotlin.jvm.internal.Intrinsics;

import nu.veldezo.event_core.feature.base.EventBaseFragment;
import nu.veldezo.event_core.feature.profile.ProfileFragment;

public final class ProfileResultCallback implements ActivityResultCallback<ActivityResult> {
    /**
     * 0 selects navigate-only handling; every other value also reloads the profile when no email
     * is returned.
     */
    public final int resultType;
    public final ProfileFragment fragment;

    public ProfileResultCallback(ProfileFragment fragment, int resultType) {
        this.resultType = resultType;
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(ActivityResult obj) {
        switch (resultType) {
            case 0:
                EventBaseFragment fragment = this.fragment;
                ActivityResult result = (ActivityResult) obj;
                int position = ProfileFragment.INITIAL_POSITION;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Only Activity.RESULT_OK is acted on. Any other result is
                // ignored.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent intent = result.getData();
                    // Missing data or a missing email extra ends this branch with no action.
                    if (intent != null) {
                        String stringExtra = intent.getStringExtra("extra_email");
                        if (stringExtra != null) {
                            NavController navController = fragment.getNavController();
                            Intrinsics.checkNotNullExpressionValue(navController, "navController");
                            CommonExtensionsKt.navigateSafely(navController, new EmailValidationAction(stringExtra));
                            break;
                        }
                    }
                }
                break;
            default:
                ProfileFragment profileFragment = this.fragment;
                ActivityResult result2 = (ActivityResult) obj;
                int position2 = ProfileFragment.INITIAL_POSITION;
                Intrinsics.checkNotNullParameter(profileFragment, "this$0");
                if (result2.getResultCode() == Activity.RESULT_OK) {
                    Intent intent2 = result2.getData();
                    // A null intent is treated like an intent without the extra.
                    String stringExtra2 = intent2 == null ? null : intent2.getStringExtra("extra_email");
                    if (stringExtra2 != null) {
                        NavController navController2 = profileFragment.getNavController();
                        Intrinsics.checkNotNullExpressionValue(navController2, "navController");
                        CommonExtensionsKt.navigateSafely(navController2, new EmailValidationAction(stringExtra2));
                        break;
                    } else {
                        // Reached on RESULT_OK with no email: the profile is reloaded with true
                        // and a ProfileLogoutAction bound to this fragment.
                        ProfileViewModel profileViewModel = (ProfileViewModel) profileFragment.getViewModel();
                        profileViewModel.loadProfile(true, new ProfileLogoutAction(profileFragment));
                        break;
                    }
                }
                // Results other than RESULT_OK fall through to here and are ignored in this branch
                // too.
                break;
        }
    }
}
