/*
 * Reacts to LiveData events on the change-password activity, with kind choosing the branch. Kind 0
 * and every value other than 1 finish the activity. Kind 1 validates both password inputs held by
 * the view model: each field's error LiveData gets a string resource or null. The update coroutine
 * starts in the view model's scope only when both fields pass.
 */
package app.password;

import android.app.Activity;
import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import nu.veldezo.sportid.password.ChangePasswordActivity;

import auth.BaseViewModelFragment;
import auth.UpdatePasswordCoroutineKt;
import auth.SportIdViewModel;

import androidx.lifecycle.ViewModelKt;

import kotlin.jvm.internal.Intrinsics;

public final class ChangePasswordObserver implements Observer {
    public final ChangePasswordActivity  f$0;
    /**
     * Set once at construction: 1 runs validation, and 0 or any other value finishes the activity.
     */
    public final int kind;

    public ChangePasswordObserver(ChangePasswordActivity changePasswordActivity, int kind) {
        this.kind = kind;
        this.f$0 = changePasswordActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                Activity activity = this.f$0;
                Boolean bool = (Boolean) obj;
                int tag = ChangePasswordActivity.NO_FLAGS;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                return;
            case 1:
                BaseViewModelFragment baseViewModelFragment = this.f$0;
                Boolean bool2 = (Boolean) obj;
                int tag2 = ChangePasswordActivity.NO_FLAGS;
                Intrinsics.checkNotNullParameter(baseViewModelFragment, "this$0");
                SportIdViewModel sportIdViewModel = (SportIdViewModel) baseViewModelFragment.getViewModel();
                // One flag per field, so both checks always run and both error messages are
                // refreshed on a single submit instead of stopping at the first failure.
                Boolean[] results = new Boolean[2];
                CharSequence currentPassword = sportIdViewModel.getOldPasswordInput().getValue();
                boolean newPasswordValid = false;
                boolean currentPasswordValid;
                // A null or empty current password is reported as required before any length check
                // is made.
                if (currentPassword == null || currentPassword.length() == 0) {
                    sportIdViewModel.getOldPasswordError().setValue(R.string.change_password_current_error_required);
                    currentPasswordValid = false;
                } else {
                    Object current = sportIdViewModel.getOldPasswordInput().getValue();
                    Intrinsics.checkNotNull(current);
                    // Length is counted after trimming leading and trailing whitespace, so "
                    // abcdef" counts as 6 and passes, while "  abc  " counts as 3 and fails.
                    if (TextUtils.getTrimmedLength((CharSequence) current) >= 6) {
                        sportIdViewModel.getOldPasswordError().setValue(null);
                        currentPasswordValid = true;
                    } else {
                        sportIdViewModel.getOldPasswordError().setValue(R.string.change_password_current_error_min_6_chars);
                        currentPasswordValid = false;
                    }
                }
                results[0] = currentPasswordValid;
                CharSequence newPassword = sportIdViewModel.getNewPasswordInput().getValue();
                // The new password follows the same rules, required first and then at least 6
                // trimmed characters. newPasswordValid starts false and only the passing branch
                // sets it true.
                if (newPassword == null || newPassword.length() == 0) {
                    sportIdViewModel.getNewPasswordError().setValue(R.string.change_password_new_error_required);
                } else {
                    Object updated = sportIdViewModel.getNewPasswordInput().getValue();
                    Intrinsics.checkNotNull(updated);
                    if (TextUtils.getTrimmedLength((CharSequence) updated) < 6) {
                        sportIdViewModel.getNewPasswordError().setValue(R.string.change_password_new_error_min_6_chars);
                    } else {
                        sportIdViewModel.getNewPasswordError().setValue(null);
                        newPasswordValid = true;
                    }
                }
                results[1] = newPasswordValid;
                // The update starts only when neither flag is false. With a valid current password
                // and a 5-character new one, results is [true, false], nothing is launched and the
                // new-password error stays shown.
                if (!CollectionsKt.listOf(results).contains(Boolean.FALSE)) {
                    // The coroutine runs in the view model's scope, so its lifetime follows the
                    // view model rather than this observer.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(sportIdViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> UpdatePasswordCoroutineKt.updatePasswordCoroutine(sportIdViewModel, continuation));
                    return;
                }
                return;
            default:
                Activity activity2 = this.f$0;
                Boolean bool3 = (Boolean) obj;
                int tag3 = ChangePasswordActivity.NO_FLAGS;
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                activity2.finish();
                return;
        }
    }
}
